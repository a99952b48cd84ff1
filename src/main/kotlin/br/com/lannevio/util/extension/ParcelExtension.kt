package br.com.lannevio.util.extension

import android.os.Parcel
import java.util.Date

/**
 * Writes a presence byte, then the time when the date is not null.
 */
fun Parcel.writeDate(date: Date?) {
    writeByte(if (date == null) 0 else 1)
    if (date != null) {
        writeLong(date.time)
    }
}

fun Parcel.readDate(): Date? = if (readByte().toInt() == 0) null else Date(readLong())
