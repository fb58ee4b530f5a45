// Stand-in for the picked values of the wheel time picker library that the app calls as
// clock.AppClock, slider.SliderItem and slider.TimeItem; the library is not identified and no
// Maven repository serves it.
package slider

/** A value shown by the wheels. */
interface SliderItem {
    val hour: Int
    val minute: Int
}

/** A time of day on a 12-hour clock (hour 1 to 12) or a 24-hour one (hour 0 to 23, amPm unused). */
data class TimeItem(
    override val hour: Int,
    override val minute: Int,
    val amPm: AmPm = AmPm.AM
) : SliderItem {
    enum class AmPm { AM, PM }
}
