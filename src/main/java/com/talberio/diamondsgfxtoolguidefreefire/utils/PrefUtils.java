/*
 * Wraps one private SharedPreferences file, named by PREFS_NAME, behind typed getters and setters,
 * each bound to a fixed string key. Activities reach it through with(), which creates a single
 * process-wide instance on first call and returns that same instance afterwards, so all screens
 * read and write the same store. Each setter commits with apply(), which updates the in-memory
 * values at once and writes to disk in the background. Each getter supplies its own default for
 * keys never written.
 */
package com.talberio.diamondsgfxtoolguidefreefire.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {

    /**
     * These key strings are what is stored on disk. Renaming one makes previously saved values
     * unreachable, and its getter falls back to the default.
     */
    private static final String CPU_TURBO_KEY = "CPU_TURBO_KEY";
    private static final String GPU_TURBO_KEY = "GPU_TURBO_KEY";
    private static final String CLEANING_SCHEDULE_KEY = "CLEANING_SCHEDULE_KEY";
    private static final String RAM_BOOST_KEY = "RAM_BOOST_KEY";
    private static final String RESOLUTION_PROGRESS_KEY = "RESOLUTION_PROGRESS_KEY";
    private static final String VERSION_POS_KEY = "VERSION_POS_KEY";
    private static final String BOOST_OPTION_POS_KEY = "BOOST_OPTION_POS_KEY";
    private static final String FPS_PROGRESS_KEY = "FPS_PROGRESS_KEY";
    private static final String RENDERING_QUALITY_PROGRESS_KEY = "RENDERING_QUALITY_PROGRESS_KEY";
    private static final String SPEED_UP_INTERNET_CONNECTION_KEY = "SPEED_UP_INTERNET_CONNECTION_KEY";
    private static final String USAGE_TIME_PREFS = "USAGE_TIME_PREFS";
    private static final String NUMBER_OF_USAGE_PREFS = "NUMBER_OF_USAGE_PREFS";
    private static final String PING_CACHE_PREFS = "PING_CACHE_PREFS";
    private static final String ULTRA_MODE_KEY = "ULTRA_MODE_KEY";
    private static final String LAST_TIME_SHOW_ULTRA_BOOST_REWARD_ADS = "LAST_TIME_SHOW_ULTRA_BOOST_REWARD_ADS";

    private static final String PREFS_NAME = "PREFS";

    private final SharedPreferences sharedPreferences;

    private static PrefUtils instance;

    public PrefUtils(Context context) {
        // Uses the application context rather than the one passed in, so the static instance does
        // not hold on to the activity that first called with().
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The context matters only on the first call; later calls ignore it and return the cached
     * instance. The constructor is public, so separate wrappers can still be built, and they all
     * point at the same preferences file.
     */
    public static PrefUtils with(Context context) {
        if (instance == null) {
            instance = new PrefUtils(context);
        }
        return instance;
    }

    /**
     * Removes every key, after which each getter returns its default; for example, getRamBoost
     * goes back to true.
     */
    public void clear(){
        sharedPreferences.edit().clear().apply();
    }

    public void setCpuTurbo(boolean isCpuTurbo){
        sharedPreferences.edit().putBoolean(CPU_TURBO_KEY, isCpuTurbo).apply();
    }
    public boolean getCpuTurbo(){
        return sharedPreferences.getBoolean(CPU_TURBO_KEY, false);
    }

    public void setGpuTurbo(boolean isGpuTurbo){
        sharedPreferences.edit().putBoolean(GPU_TURBO_KEY, isGpuTurbo).apply();
    }
    public boolean getGpuTurbo(){
        return sharedPreferences.getBoolean(GPU_TURBO_KEY, false);
    }

    public void setRamBoost(boolean isRamBoost){
        sharedPreferences.edit().putBoolean(RAM_BOOST_KEY, isRamBoost).apply();
    }
    public boolean getRamBoost(){
        // Unlike the other boolean flags here, this one defaults to true when unset.
        return sharedPreferences.getBoolean(RAM_BOOST_KEY, true);
    }

    public void setCleaningSchedule(boolean isCleaningSchedule){
        sharedPreferences.edit().putBoolean(CLEANING_SCHEDULE_KEY, isCleaningSchedule).apply();
    }
    public boolean getCleaningSchedule(){
        return sharedPreferences.getBoolean(CLEANING_SCHEDULE_KEY, false);
    }


    public int getResolutionProgress(){
        // Int getters return 0 when the key is unset, and stored values come back exactly as
        // given, with no range check.
        return sharedPreferences.getInt(RESOLUTION_PROGRESS_KEY, 0);
    }
    public void setResolutionProgress(int resolutionProgress){
        sharedPreferences.edit().putInt(RESOLUTION_PROGRESS_KEY, resolutionProgress).apply();
    }


    public int getVersionPos(){
        return sharedPreferences.getInt(VERSION_POS_KEY, 0);
    }
    public void setVersionPos(int versionPos){
        sharedPreferences.edit().putInt(VERSION_POS_KEY, versionPos).apply();
    }


    public int getBoostOptionPos(){
        return sharedPreferences.getInt(BOOST_OPTION_POS_KEY, 0);
    }
    public void setBoostOptionPos(int boostOptionPos){
        sharedPreferences.edit().putInt(BOOST_OPTION_POS_KEY, boostOptionPos).apply();
    }


    public int getFPSProgress(){
        return sharedPreferences.getInt(FPS_PROGRESS_KEY, 0);
    }
    public void setFPSProgress(int fpsProgress){
        sharedPreferences.edit().putInt(FPS_PROGRESS_KEY, fpsProgress).apply();
    }

    public int getRenderingQualityProgress(){
        return sharedPreferences.getInt(RENDERING_QUALITY_PROGRESS_KEY, 0);
    }
    public void setRenderingQualityProgress(int renderingQualityProgress){
        sharedPreferences.edit().putInt(RENDERING_QUALITY_PROGRESS_KEY, renderingQualityProgress).apply();
    }

    public void setSpeedUpInternetConnection(boolean isSpeedUpInternetConnection){
        sharedPreferences.edit().putBoolean(SPEED_UP_INTERNET_CONNECTION_KEY, isSpeedUpInternetConnection).apply();
    }
    public boolean getSpeedUpInternetConnection(){
        return sharedPreferences.getBoolean(SPEED_UP_INTERNET_CONNECTION_KEY, false);
    }

    public int getUsageTime(){
        return sharedPreferences.getInt(USAGE_TIME_PREFS, 0);
    }
    public void setUsageTime(int usageTime){
        sharedPreferences.edit().putInt(USAGE_TIME_PREFS, usageTime).apply();
    }

    public int getNumberOfUsage(){
        return sharedPreferences.getInt(NUMBER_OF_USAGE_PREFS, 0);
    }
    public void setNumberOfUsage(int numberOfUsage){
        sharedPreferences.edit().putInt(NUMBER_OF_USAGE_PREFS, numberOfUsage).apply();
    }

    public String getPingCache(){
        // Returns an empty string rather than null when nothing has been saved.
        return sharedPreferences.getString(PING_CACHE_PREFS, "");
    }
    public void setPingCache(String pingCache){
        sharedPreferences.edit().putString(PING_CACHE_PREFS, pingCache).apply();
    }

    public boolean getUltraMode(){
        return  sharedPreferences.getBoolean(ULTRA_MODE_KEY, false);
    }
    public void setUltraMode(boolean isUltraMode){
        sharedPreferences.edit().putBoolean(ULTRA_MODE_KEY, isUltraMode).apply();
    }

    public long getLastTimeShowUltraBoostRewardAds(){
        // Stored as a long; 0 is returned until a value is first saved.
        return sharedPreferences.getLong(LAST_TIME_SHOW_ULTRA_BOOST_REWARD_ADS, 0);
    }
    public void setLastTimeShowUltraBoostRewardAds(long time){
        // Overwrites the previous value; nothing here checks that the new time is later than the
        // old one.
        sharedPreferences.edit().putLong(LAST_TIME_SHOW_ULTRA_BOOST_REWARD_ADS, time).apply();
    }



}
