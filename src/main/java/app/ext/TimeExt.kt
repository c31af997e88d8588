package app.ext

/** Seconds as minutes and seconds for log lines, e.g. 125 -> "2:05". */
fun Int.s2Minute(): String = String.format("%d:%02d", this / 60, this % 60)
