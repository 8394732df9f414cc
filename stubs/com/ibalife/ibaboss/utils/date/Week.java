package com.ibalife.ibaboss.utils.date;

/**
 * Stand-in for the day-of-week type of an outside date library no registry serves: the seven days.
 */
public enum Week {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
