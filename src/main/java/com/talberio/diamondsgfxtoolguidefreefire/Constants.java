package com.talberio.diamondsgfxtoolguidefreefire;

/**
 * Firebase Remote Config key names. Each value is the name looked up in remote config, not the
 * setting itself.
 */
public interface Constants {
    String ADMOB_APP_ID_CONFIG_KEY = "admob_app_id";

    //region Active Ultra Boost constants

    String HOUR_INTERVAL_TO_SHOW_NEXT_ULTRA_BOOST_REWARD_ADS = "hour_interval_to_show_next_ultra_boost_reward_ads";
    String ACTIVE_ULTRA_BOOST_AD_ID_CONFIG_KEY = "active_ultra_boost_ad_id";

    //endregion Active Ultra Boost constants






    //region Boost completed screen Native Ads constants
    /*
    Native ads ID for boost completed screen are 2 configuration
    1. Control ad show or hide
    2. Control ad ID
     */

    String SHOW_BOOST_COMPLETED_NATIVE_AD_CONFIG_KEY = "show_boost_completed_native_ad";

    /**
     * The ad unit ID is read from remote config, so it can change without an app update.
     */
    String BOOST_COMPLETED_NATIVE_AD_ID_CONFIG_KEY = "boost_completed_native_ad_id";

    //endregion Boost completed screen Native Ads constants


    //region The Full screen Ad right after boost complete constants
    /*
    Full screen ad right after boost complete are 2 configuration
    1. Control ad show or hide
    2. Control ad ID
     */

    String SHOW_AFTER_BOOSTING_FULLSCREEN_AD_CONFIG_KEY = "show_after_boosting_fullscreen_ad";

    /**
     * MainActivity also reads this key for the interstitial shown before the guide list.
     */
    String AFTER_BOOSTING_FULLSCREEN_AD_ID_CONFIG_KEY = "after_boosting_fullscreen_ad_id";

    //endregion The Full screen Ad right after boost complete constants




    //region The Full screen Ad before starting guide constants
    /*
    Control whether the full screen ad is shown before starting the guide
     */

    String SHOW_FULLSCREEN_AD_BEFORE_STARTING_GUIDE_CONFIG_KEY = "show_fullscreen_ad_before_starting_guide";

    //endregion The Full screen Ad before starting guide constants


}
