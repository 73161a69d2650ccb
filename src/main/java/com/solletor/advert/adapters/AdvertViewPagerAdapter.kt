package com.solletor.advert.adapters

/**
 * This constant is private to this file. SurveyViewPagerAdapter declares its own NUM_TABS, and the
 * two do not clash.
 */
private const val NUM_TABS = 2
