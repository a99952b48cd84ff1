/*
 * Enumerates features; EMERGENCIA is its only constant.
 */
package br.com.lannevio.common;

public enum FuncionalidadeTP {
    EMERGENCIA
}
