/*
 * Holds the whole game state as static fields that every screen shares, and moves it between
 * memory, the default shared preferences and the server. load fills the statics from preferences,
 * save writes them back, and resetAll restores the starting values; load must run before
 * clearPrefs because clearPrefs uses the preferences handle that load sets. Array-valued state is
 * stored as comma-joined strings through joinStatus and joinInts and parsed back by loadStatusList
 * and loadMagicArray. recordParams packs the same state into a JSON object, and submitRanking
 * sends it and stores the rank from the reply.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.lorlanex.gonyang.BannedActivity;
import com.lorlanex.gonyang.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * The few instance fields are service handles; all the game values are static, so every instance
 * and every screen sees the same state.
 */
public class GameDataStore
{
    /**
     * Created lazily by instance(); nothing here synchronizes that creation.
     */
    public static GameDataStore instance;

    /**
     * Filled by the constructor from the services' own getInstance calls; recordParams reads
     * deviceInfo and submitRanking uses networkClient and networkNavigator.
     */
    public AppInfo deviceInfo;
    public ApiClient networkClient;
    public ActivityNav networkNavigator;

    /**
     * One shared generator for the whole process.
     */
    public static Random random = new Random();

    /**
     * Of these flags, load only reads showADs, isAutoMode, virusAttacked, magicActivated and
     * doubleSpeedMode, and save writes only the last three; quizDone is neither loaded nor saved
     * here.
     */
    public static boolean
            isAutoMode,
            showADs,
            virusAttacked,
            magicActivated,
            doubleSpeedMode,
            quizDone,
            boknyangActive;

    /**
     * Each status array is stored as a single comma-separated string under a key of the same name;
     * a null array means no progress has been recorded yet.
     */
    public static String
            userTalk,
            characterAlias,
            feedStatus[],
            walletStatus[],
            touchStatus[],
            catStatus[],
            powerStatus[],
            petStatus[],
            chatStatus[],
            treasureStatus[],
            achievementStatus[],
            scrollPosition[];

    /**
     * Loaded, saved and sent as plain counters, and set to zero by resetAll.
     */
    public static int
            adventureCount,
            portalCount,
            eventCount,
            purchaseCount,
            resetCount;

    /**
     * The initializers give the defaults for a fresh process; load replaces them with stored
     * values, using the same defaults when a key is missing.
     */
    public static int
            currentRank,
            startAppCount,
            coinAcc, moreSize = 2,
            gem, moreSnap = 1,
            gemAcc, mapLevel = 1,

            myPoint,
            myBackground,
            quizCorrect,
            quizWrong,

            walletCount,
            adCount,
            coin, magicCoolTime = 300,

            foodFeedCount,

            power,
            maxPower = 5,

            touchCount,
            playTime,
            touchAdditionalScale = 1, boknyangCount, streakCount,

            shakeCount,
            beatVirusCount,
            upgradeLevel,
            achievementLevel,
            boknyangCoinAmount = 10, boknyangMaxSecond = 10, autoBigSetting, additionalVirusDetect, additionalBoknyangDetect,
            magicCount,

            travelCount,
            catType,

            petCount,
            petType,

            chatCount,
            treasureCount,

            autoCoinSetting;


    /**
     * currentSize is a long and is saved with putLong; save skips writing when it is below 1 and
     * the other guard conditions also hold.
     */
    public static float bitmapMinSize = 120;
    public static long currentSize = 1, requireNextLevel = 4000;

    /**
     * Kept as a byte, so it holds -128 to 127; save writes it with putInt and load narrows it back
     * with a cast.
     */
    public static byte adSeconds;

    /**
     * Set by load and used afterwards by clearPrefs; it stays null until load has run once.
     */
    public static SharedPreferences prefs;

    /**
     * Both arrays start with five zeros; loadMagicArray may replace them with arrays whose length
     * matches the stored list.
     */
    public static int[] magicType = new int[5], magicTime = new int[5];

    /**
     * Evaluated once when the class loads, so it stays 5 even if magicType is later replaced by an
     * array of another length.
     */
    public static int magicTypeLength = magicType.length;

    /**
     * Twenty slots, not touched by load, save or resetAll.
     */
    public static int[] streakValues = new int[20];
    /**
     * Starts at 1 rather than 0, the same default that load and resetAll use.
     */
    public static int catCount = 1;
    /**
     * Only picks up the shared service objects; no game values are read here, so load must be
     * called separately.
     */
    public GameDataStore()
    {
        this.deviceInfo = AppInfo.getInstance();

        this.networkClient = ApiClient.getInstance();

        this.networkNavigator = ActivityNav.getInstance();

    }

    /**
     * Builds the store on first use and returns the same object on every later call.
     */
    public static GameDataStore instance()
    {
        if (GameDataStore.instance == null)
            GameDataStore.instance = new GameDataStore();

        return GameDataStore.instance;
    }

    /**
     * Reads from the default shared preferences for the given context and returns value when the
     * key is missing.
     */
    public boolean getBooleanPref(Context context, String prefName, boolean value)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        return prefs.getBoolean(prefName, value);
    }

    /**
     * Writes one boolean to the default preferences and commits it at once.
     */
    public void putBooleanPref(Context context, String prefName, boolean value)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor pref_ed = prefs.edit();

        pref_ed.putBoolean(prefName, value);
        // apply queues the write in the background, and commit on the same editor writes
        // synchronously; the value is on disk once this method returns.
        pref_ed.apply();

        pref_ed.commit();
    }

    /**
     * Returns null when the key has never been stored.
     */
    public String getStringPref(Context context, String prefName)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        return prefs.getString(prefName, null);
    }

    /**
     * Stores one string in the same default preferences that load and save use, so a later load
     * sees it.
     */
    public void putStringPref(Context context, String prefName, String value)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor pref_ed = prefs.edit();

        pref_ed.putString(prefName, value);
        pref_ed.apply();

        pref_ed.commit();
    }


    public static boolean magicActivated2;

    /**
     * Flags and a counter the game screens share; none of them is saved.
     */
    public static boolean levelChangeMode = true, saveScore = true, unusedFlag2, extraEventTriggered;
    public static int unusedCounter;


    /**
     * Restores one comma-separated status list from preferences into the static array named by
     * statusKey.
     */
    public final void loadStatusList(Context context, String statusKey)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        String slashStatus = prefs.getString(statusKey, null);

        // A missing key leaves the current array untouched rather than nulling it.
        if (slashStatus == null)
            return;

        // For example "3,0,1" becomes ["3","0","1"]; String.split drops trailing empty entries, so
        // "3,0," gives ["3","0"].
        String[] status = slashStatus.split(",");

        // A key not listed below is parsed and then dropped without being stored anywhere.
        switch (statusKey)
        {
            case "feedStatus":
                GameDataStore.feedStatus = status;
                break;
            case "walletStatus":
                GameDataStore.walletStatus = status;
                break;
            case "touchStatus":
                GameDataStore.touchStatus = status;
                break;
            case "powerStatus":
                GameDataStore.powerStatus = status;
                break;
            case "catStatus":
                GameDataStore.catStatus = status;
                break;
            case "petStatus":
                GameDataStore.petStatus = status;
                break;
            case "chatStatus":
                GameDataStore.chatStatus = status;
                break;
            case "treasureStatus":
                GameDataStore.treasureStatus = status;
                break;
            case "achievementStatus":
                GameDataStore.achievementStatus = status;
                break;
            case "scrollPosition":
                GameDataStore.scrollPosition = status;
                break;
        }
    }

    /**
     * Puts the listed statics back to their starting values without touching preferences; callers
     * pair it with clearPrefs when the stored copy must go too.
     */
    public void resetAll()
    {
        GameDataStore.additionalVirusDetect = 0;
        GameDataStore.additionalBoknyangDetect = 0;

        GameDataStore.autoBigSetting = 0;
        GameDataStore.autoCoinSetting = 0;
        GameDataStore.touchAdditionalScale = 1;
        GameDataStore.bitmapMinSize = 120;
        GameDataStore.currentSize = 1;
        GameDataStore.requireNextLevel = 4000;
        GameDataStore.catType = 0;
        GameDataStore.petType = 0;

        GameDataStore.coin = 0;
        GameDataStore.coinAcc = 0;
        GameDataStore.gem = 0;
        GameDataStore.gemAcc = 0;
        GameDataStore.power = 0;

        GameDataStore.chatCount = 0;
        GameDataStore.maxPower = 5;
        GameDataStore.playTime = 0;

        GameDataStore.moreSize = 2;
        GameDataStore.moreSnap = 1;
        GameDataStore.mapLevel = 1;

        // Nulling the status arrays means ensureSize will later rebuild them filled with "0".
        GameDataStore.walletStatus = null;
        GameDataStore.feedStatus = null;
        GameDataStore.touchStatus = null;
        GameDataStore.catStatus = null;
        GameDataStore.powerStatus = null;
        GameDataStore.petStatus = null;
        GameDataStore.chatStatus = null;
        GameDataStore.treasureStatus = null;
        GameDataStore.achievementStatus = null;

        GameDataStore.touchCount = 0;
        GameDataStore.shakeCount = 0;
        GameDataStore.beatVirusCount = 0;
        GameDataStore.upgradeLevel = 0;
        GameDataStore.achievementLevel = 0;
        GameDataStore.adventureCount = 0;
        GameDataStore.travelCount = 0;
        GameDataStore.eventCount = 0;
        GameDataStore.purchaseCount = 0;
        GameDataStore.catCount = 1;
        GameDataStore.petCount = 0;
        GameDataStore.treasureCount = 0;
        GameDataStore.resetCount = 0;
        GameDataStore.startAppCount = 0;

        GameDataStore.characterAlias = null;
        GameDataStore.userTalk = null;
        GameDataStore.virusAttacked = false;
        GameDataStore.boknyangActive = false;
        GameDataStore.doubleSpeedMode = false;
        GameDataStore.streakCount = 0;
        GameDataStore.boknyangCount = 0;
        GameDataStore.boknyangCoinAmount = 20;
        GameDataStore.boknyangMaxSecond = 10;
        GameDataStore.magicCount = 0;
        GameDataStore.adSeconds = 0;
        GameDataStore.adCount = 0;
        GameDataStore.currentRank = 0;
        GameDataStore.scrollPosition = null;
        GameDataStore.magicCoolTime = 300;

        GameDataStore.quizCorrect=0;
        GameDataStore.quizWrong=0;
        GameDataStore.myPoint=0;
        GameDataStore.myBackground=0;
        // Fresh arrays of five zeros replace whatever loadMagicArray loaded.
        GameDataStore.magicType = new int[5];
        GameDataStore.magicTime = new int[5];
        GameDataStore.magicActivated = false;
    }

    /**
     * Removes every key from the default preferences through the handle that load stored.
     */
    public void clearPrefs()
    {
        SharedPreferences.Editor pref_ed = GameDataStore.prefs.edit();

        pref_ed.clear();
        pref_ed.apply();

        pref_ed.commit();
    }

    /**
     * Copies every stored value into the statics, using the default for each missing key.
     */
    public void load(Context context)
    {
        // Set first because the reads below and the later clearPrefs use this handle.
        GameDataStore.prefs = PreferenceManager.getDefaultSharedPreferences(context);


        // showADs defaults to true on a fresh install; these two flags come in through
        // getBooleanPref.
        GameDataStore.showADs = this.getBooleanPref(context, "showADs", true);
        GameDataStore.isAutoMode = this.getBooleanPref(context, "isAutoMode", false);

        // The alias is written by the registration callback through putStringPref, not by save.
        GameDataStore.characterAlias = GameDataStore.prefs.getString("characterAlias", null);
        GameDataStore.autoBigSetting = GameDataStore.prefs.getInt("autoBigSetting", 0);
        GameDataStore.autoCoinSetting = GameDataStore.prefs.getInt("autoCoinSetting", 0);
        GameDataStore.touchAdditionalScale = GameDataStore.prefs.getInt("touchAdditionalScale", 1);
        GameDataStore.additionalVirusDetect = GameDataStore.prefs.getInt("additionalVirusDetect", 0);
        GameDataStore.additionalBoknyangDetect = GameDataStore.prefs.getInt("additionalBoknyangDetect", 0);

        GameDataStore.bitmapMinSize = GameDataStore.prefs.getFloat("bitmapMinSize", 120);

        GameDataStore.currentSize = GameDataStore.prefs.getLong("currentSize", 1);
        GameDataStore.requireNextLevel = GameDataStore.prefs.getLong("requireNextLevel", 4000);

        GameDataStore.catType = GameDataStore.prefs.getInt("catType", 0);
        GameDataStore.petType = GameDataStore.prefs.getInt("petType", 0);
        GameDataStore.coin = GameDataStore.prefs.getInt("coin", 0);
        GameDataStore.coinAcc = GameDataStore.prefs.getInt("coinAcc", 0);
        GameDataStore.gem = GameDataStore.prefs.getInt("gem", 0);
        GameDataStore.gemAcc = GameDataStore.prefs.getInt("gemAcc", 0);

        GameDataStore.power = GameDataStore.prefs.getInt("power", 0);

        GameDataStore.chatCount = GameDataStore.prefs.getInt("chatCount", 0);
        GameDataStore.maxPower = GameDataStore.prefs.getInt("maxPower", 5);

        GameDataStore.playTime = GameDataStore.prefs.getInt("playTime", 0);
        GameDataStore.moreSize = GameDataStore.prefs.getInt("moreSize", 2);

        GameDataStore.moreSnap = GameDataStore.prefs.getInt("moreSnap", 1);

        GameDataStore.upgradeLevel = GameDataStore.prefs.getInt("upgradeLevel", 0);
        GameDataStore.achievementLevel = GameDataStore.prefs.getInt("achievementLevel", 0);
        GameDataStore.adventureCount = GameDataStore.prefs.getInt("adventureCount", 0);
        GameDataStore.travelCount = GameDataStore.prefs.getInt("travelCount", 0);
        GameDataStore.eventCount = GameDataStore.prefs.getInt("eventCount", 0);
        GameDataStore.purchaseCount = GameDataStore.prefs.getInt("purchaseCount", 0);
        GameDataStore.resetCount = GameDataStore.prefs.getInt("resetCount", 0);
        GameDataStore.touchCount = GameDataStore.prefs.getInt("touchCount", 0);

        GameDataStore.treasureCount = GameDataStore.prefs.getInt("treasureCount", 0);
        GameDataStore.catCount = GameDataStore.prefs.getInt("catCount", 1);
        GameDataStore.petCount = GameDataStore.prefs.getInt("petCount", 0);

        // Stored as an int but narrowed to a byte here; values written by save already fit in a
        // byte.
        GameDataStore.adSeconds = (byte) GameDataStore.prefs.getInt("adSeconds", 0);

        GameDataStore.startAppCount = prefs.getInt("startAppCount", 0);

        GameDataStore.shakeCount = GameDataStore.prefs.getInt("shakeCount", 0);
        GameDataStore.beatVirusCount = GameDataStore.prefs.getInt("beatVirusCount", 0);
        GameDataStore.boknyangCount = GameDataStore.prefs.getInt("boknyangCount", 0);
        GameDataStore.boknyangCoinAmount = GameDataStore.prefs.getInt("boknyangCoinAmount", 20);
        GameDataStore.boknyangMaxSecond = GameDataStore.prefs.getInt("boknyangMaxSecond", 10);
        GameDataStore.magicCount = GameDataStore.prefs.getInt("magicCount", 0);
        GameDataStore.virusAttacked = GameDataStore.prefs.getBoolean("virusAttacked", false);

        GameDataStore.adCount = prefs.getInt("adCount", 0);

        GameDataStore.magicCoolTime = prefs.getInt("magicCoolTime", 300);

        GameDataStore.mapLevel = prefs.getInt("mapLevel", 1);
        GameDataStore.currentRank = prefs.getInt("currentRank", 0);

        GameDataStore.userTalk = GameDataStore.prefs.getString("userTalk", null);

        GameDataStore.magicActivated = GameDataStore.prefs.getBoolean("magicActivated", false);
        GameDataStore.doubleSpeedMode = GameDataStore.prefs.getBoolean("doubleSpeedMode", false);

        GameDataStore.quizCorrect = prefs.getInt("quizCorrect", 0);
        GameDataStore.quizWrong = prefs.getInt("quizWrong", 0);
        GameDataStore.myPoint = prefs.getInt("myPoint", 0);
        GameDataStore.myBackground = prefs.getInt("myBackground", 0);

        // Lists whose key is missing keep their current in-memory value, for example the arrays
        // from a previous load.
        this.loadStatusList(context, "feedStatus");
        this.loadStatusList(context, "walletStatus");
        this.loadStatusList(context, "touchStatus");
        this.loadStatusList(context, "powerStatus");
        this.loadStatusList(context, "catStatus");
        this.loadStatusList(context, "petStatus");
        this.loadStatusList(context, "chatStatus");
        this.loadStatusList(context, "treasureStatus");
        this.loadStatusList(context, "achievementStatus");
        this.loadStatusList(context, "scrollPosition");

        // Each stored entry must be an integer, because loadMagicArray parses every one with
        // Integer.parseInt.
        this.loadMagicArray(context, "magicType");
        this.loadMagicArray(context, "magicTime");
    }

    /**
     * Writes every persisted static into the default preferences in a single editor.
     */
    public void save(Context context)
    {
        // All four must hold to skip: for example currentSize 0, resetCount 0, coin 0 and playTime
        // 3 writes nothing, while playTime 5 lets the save go ahead.
        if (GameDataStore.currentSize < 1 && GameDataStore.resetCount == 0 && GameDataStore.coin == 0 && GameDataStore.playTime < 5)
            return;

        SharedPreferences.Editor sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context).edit();

        // Any successful save also marks the first run as over.
        sharedPreferences.putBoolean("isFirstTime", false);

        sharedPreferences.putInt("autoBigSetting", GameDataStore.autoBigSetting);
        sharedPreferences.putInt("autoCoinSetting", GameDataStore.autoCoinSetting);
        sharedPreferences.putInt("touchAdditionalScale", GameDataStore.touchAdditionalScale);
        sharedPreferences.putInt("additionalVirusDetect", GameDataStore.additionalVirusDetect);
        sharedPreferences.putInt("additionalBoknyangDetect", GameDataStore.additionalBoknyangDetect);
        sharedPreferences.putFloat("bitmapMinSize", GameDataStore.bitmapMinSize);

        sharedPreferences.putInt("mapLevel", GameDataStore.mapLevel);
        sharedPreferences.putLong("currentSize", GameDataStore.currentSize);
        sharedPreferences.putLong("requireNextLevel", GameDataStore.requireNextLevel);


        sharedPreferences.putInt("catType", GameDataStore.catType);
        sharedPreferences.putInt("petType", GameDataStore.petType);
        sharedPreferences.putInt("coin", GameDataStore.coin);
        sharedPreferences.putInt("coinAcc", GameDataStore.coinAcc);
        sharedPreferences.putInt("gem", GameDataStore.gem);
        sharedPreferences.putInt("gemAcc", GameDataStore.gemAcc);

        sharedPreferences.putInt("power", GameDataStore.power);

        sharedPreferences.putInt("chatCount", GameDataStore.chatCount);

        sharedPreferences.putInt("maxPower", GameDataStore.maxPower);
        sharedPreferences.putInt("moreSize", GameDataStore.moreSize);
        sharedPreferences.putInt("moreSnap", GameDataStore.moreSnap);

        sharedPreferences.putInt("upgradeLevel", GameDataStore.upgradeLevel);
        sharedPreferences.putInt("achievementLevel", GameDataStore.achievementLevel);
        sharedPreferences.putInt("adventureCount", GameDataStore.adventureCount);
        sharedPreferences.putInt("travelCount", GameDataStore.travelCount);
        sharedPreferences.putInt("eventCount", GameDataStore.eventCount);
        sharedPreferences.putInt("purchaseCount", GameDataStore.purchaseCount);
        sharedPreferences.putInt("resetCount", GameDataStore.resetCount);

        sharedPreferences.putInt("playTime", GameDataStore.playTime);

        sharedPreferences.putInt("touchCount", GameDataStore.touchCount);


        sharedPreferences.putInt("catCount", GameDataStore.catCount);
        sharedPreferences.putInt("petCount", GameDataStore.petCount);

        sharedPreferences.putInt("treasureCount", GameDataStore.treasureCount);


        sharedPreferences.putInt("adSeconds", GameDataStore.adSeconds);

        sharedPreferences.putInt("shakeCount", GameDataStore.shakeCount);
        sharedPreferences.putInt("beatVirusCount", GameDataStore.beatVirusCount);


        sharedPreferences.putInt("boknyangCount", GameDataStore.boknyangCount);
        sharedPreferences.putInt("boknyangCoinAmount", GameDataStore.boknyangCoinAmount);
        sharedPreferences.putInt("boknyangMaxSecond", GameDataStore.boknyangMaxSecond);

        sharedPreferences.putInt("magicCount", GameDataStore.magicCount);
        sharedPreferences.putInt("startAppCount", GameDataStore.startAppCount);

        sharedPreferences.putInt("adCount", GameDataStore.adCount);

        sharedPreferences.putInt("magicCoolTime", GameDataStore.magicCoolTime);

        sharedPreferences.putInt("currentRank", GameDataStore.currentRank);

        sharedPreferences.putInt("quizCorrect", GameDataStore.quizCorrect);
        sharedPreferences.putInt("quizWrong", GameDataStore.quizWrong);
        sharedPreferences.putInt("myPoint", GameDataStore.myPoint);
        sharedPreferences.putInt("myBackground", GameDataStore.myBackground);


        sharedPreferences.putBoolean("virusAttacked", GameDataStore.virusAttacked);
        sharedPreferences.putBoolean("magicActivated", GameDataStore.magicActivated);
        sharedPreferences.putBoolean("doubleSpeedMode", GameDataStore.doubleSpeedMode);

        // A null array is stored as an empty string, which loadStatusList later reads back as a
        // one-element array [""].
        sharedPreferences.putString("feedStatus", this.joinStatus(GameDataStore.feedStatus));
        sharedPreferences.putString("walletStatus", this.joinStatus(GameDataStore.walletStatus));
        sharedPreferences.putString("touchStatus", this.joinStatus(GameDataStore.touchStatus));
        sharedPreferences.putString("powerStatus", this.joinStatus(GameDataStore.powerStatus));
        sharedPreferences.putString("catStatus", this.joinStatus(GameDataStore.catStatus));
        sharedPreferences.putString("petStatus", this.joinStatus(GameDataStore.petStatus));
        sharedPreferences.putString("chatStatus", this.joinStatus(GameDataStore.chatStatus));
        sharedPreferences.putString("treasureStatus", this.joinStatus(GameDataStore.treasureStatus));
        sharedPreferences.putString("achievementStatus", this.joinStatus(GameDataStore.achievementStatus));
        sharedPreferences.putString("scrollPosition", this.joinStatus(GameDataStore.scrollPosition));

        sharedPreferences.putString("magicType", this.joinInts(GameDataStore.magicType));
        sharedPreferences.putString("magicTime", this.joinInts(GameDataStore.magicTime));

        // userTalk may be null; putString stores that as a missing key, so load returns null for
        // it.
        sharedPreferences.putString("userTalk", GameDataStore.userTalk);

        // Same apply-then-commit pattern as the single-value setters, so the data is on disk when
        // save returns.
        sharedPreferences.apply();

        sharedPreferences.commit();
    }

    /**
     * Sends the full record to the server and, only when withResponse is true, acts on the reply:
     * a ban, a bad status or a new rank.
     */
    public void submitRanking(final Context context, final Activity activity, final boolean withResponse)
    {
        ResultCallback callback;

        callback = new ResultCallback()
        {
            @Override
            public void onSuccess(JsonObject response)
            {
                // With withResponse false the reply is ignored, and only a transport error is
                // printed.
                if (withResponse)
                {
                    String success;

                    // When the success entry is JSON null, it is treated as an empty string.
                    if (!(response.get("success") instanceof JsonNull))
                        success = response.get("success").getAsString();
                    else
                        success = "";

                    // A success code of b sends the player to the banned screen with a message;
                    // other codes go on to check the data object.
                    if (success != null && success.equals("b"))
                    {
                        GameDataStore.this.networkNavigator.startActivityWithMessage(BannedActivity.class, context, activity, "banned", -1, true);
                    }
                    else
                    {
                        // A reply without a data member yields null here and the reply is ignored.
                        JsonObject data = (JsonObject) response.get("data");

                        if (data != null)
                        {
                            // Any status other than 1 is treated as a ban, the same way as success
                            // b.
                            if (data.get("status").getAsInt() != 1)
                            {
                                GameDataStore.this.networkNavigator.startActivityWithMessage(BannedActivity.class, context, activity, "banned", -1, true);
                            }
                            else
                            {
                                // The rank is kept only in memory here; it reaches preferences at
                                // the next save.
                                GameDataStore.currentRank = data.get("rank").getAsInt();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e)
            {
                System.out.println(e.toString());
            }
        };

        // The record is built before the request, so it holds the values as they stand at this
        // call.
        JsonObject params = recordParams(context, activity);
        this.networkClient.request(2, params, callback);
    }

    /**
     * Builds the player's whole record as submitRanking sends it; the cloud save and the snap
     * reset send the same record.
     */
    public JsonObject recordParams(final Context context, final Activity activity)
    {
        JsonObject params = new JsonObject();

        // The secret comes from a string resource, so it needs the activity to resolve it.
        params.addProperty("secret", activity.getString(R.string.secret));
        params.addProperty("name", GameDataStore.characterAlias);

        params.addProperty("scale", GameDataStore.currentSize);

        params.addProperty("coin", GameDataStore.coin);
        params.addProperty("coin_acc", GameDataStore.coinAcc);
        params.addProperty("gem", GameDataStore.gem);
        params.addProperty("gem_acc", GameDataStore.gemAcc);

        // The power key carries maxPower, not the current power value.
        params.addProperty("power", GameDataStore.maxPower);

        params.addProperty("upgrade", GameDataStore.upgradeLevel);

        params.addProperty("touch", GameDataStore.touchCount);
        params.addProperty("playtime", GameDataStore.playTime);

        params.addProperty("purchase", GameDataStore.purchaseCount);

        params.addProperty("reset", GameDataStore.resetCount);
        params.addProperty("event", GameDataStore.eventCount);
        params.addProperty("adventure", GameDataStore.adventureCount);
        params.addProperty("achievement", GameDataStore.achievementLevel);
        params.addProperty("level", GameDataStore.mapLevel);

        params.addProperty("current_cat", GameDataStore.catType);
        params.addProperty("current_pet", GameDataStore.petType);

        params.addProperty("cat", GameDataStore.catCount);
        params.addProperty("pet", GameDataStore.petCount);

        params.addProperty("chat", GameDataStore.chatCount);

        params.addProperty("boknyang", GameDataStore.boknyangCount);
        params.addProperty("shake", GameDataStore.shakeCount);
        params.addProperty("virus", GameDataStore.beatVirusCount);

        params.addProperty("treasure", GameDataStore.treasureCount);

        params.addProperty("travel", GameDataStore.travelCount);
        params.addProperty("app_start", GameDataStore.startAppCount);

        params.addProperty("magic", GameDataStore.magicCount);

        params.addProperty("ad_cnt", GameDataStore.adCount);

        // The OS release string, alongside the app's language and version code from deviceInfo.
        params.addProperty("api_ver", Build.VERSION.RELEASE);
        params.addProperty("lang", this.deviceInfo.getLanguage());
        params.addProperty("ver", this.deviceInfo.getVersionCode(context));

        params.addProperty("au_scale", GameDataStore.autoBigSetting);
        params.addProperty("au_coin", GameDataStore.autoCoinSetting);
        params.addProperty("to_scale", GameDataStore.touchAdditionalScale);

        params.addProperty("virus_det", GameDataStore.additionalVirusDetect);
        params.addProperty("boknyang_det", GameDataStore.additionalBoknyangDetect);

        params.addProperty("bit_scale", GameDataStore.bitmapMinSize);
        params.addProperty("req_scale", GameDataStore.requireNextLevel);

        params.addProperty("m_scale", GameDataStore.moreSize);
        params.addProperty("m_reset", GameDataStore.moreSnap);

        params.addProperty("boknyang_coin", GameDataStore.boknyangCoinAmount);
        params.addProperty("boknyang_sec", GameDataStore.boknyangMaxSecond);

        params.addProperty("mg_cool", GameDataStore.magicCoolTime);
        params.addProperty("mg_act", GameDataStore.magicActivated);
        // The magic arrays and status lists are sent as the same comma-joined strings that save
        // stores.
        params.addProperty("mg_type", this.joinInts(GameDataStore.magicType));
        params.addProperty("mg_time", this.joinInts(GameDataStore.magicTime));

        params.addProperty("stat_feed", this.joinStatus(GameDataStore.feedStatus));
        params.addProperty("stat_wallet", this.joinStatus(GameDataStore.walletStatus));
        params.addProperty("stat_touch", this.joinStatus(GameDataStore.touchStatus));
        params.addProperty("stat_power", this.joinStatus(GameDataStore.powerStatus));
        params.addProperty("stat_cat", this.joinStatus(GameDataStore.catStatus));
        params.addProperty("stat_pet", this.joinStatus(GameDataStore.petStatus));
        params.addProperty("stat_chat", this.joinStatus(GameDataStore.chatStatus));
        params.addProperty("stat_treasure", this.joinStatus(GameDataStore.treasureStatus));
        params.addProperty("stat_achieve", this.joinStatus(GameDataStore.achievementStatus));
        params.addProperty("stat_scroll", this.joinStatus(GameDataStore.scrollPosition));

        params.addProperty("talk", GameDataStore.userTalk);

        // Read from preferences at call time, as no static field holds it.
        params.addProperty("review", this.getBooleanPref(context, "writeReview", false));
        params.addProperty("double_speed", GameDataStore.doubleSpeedMode);

        // Always true in this record.
        params.addProperty("update_all", true);

        params.addProperty("quiz_correct", GameDataStore.quizCorrect);
        params.addProperty("quiz_wrong", GameDataStore.quizWrong);
        params.addProperty("point", GameDataStore.myPoint);
        params.addProperty("background", GameDataStore.myBackground);

        return params;
    }

    /**
     * Parses a comma-separated integer list from preferences into the magic type or time array.
     */
    public final void loadMagicArray(Context context, String key)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        String slashStatus = prefs.getString(key, null);

        if (slashStatus == null)
            return;

        // For example "2,0,5" gives [2,0,5]; the array takes the stored length, which may differ
        // from the initial five.
        String[] status = slashStatus.split(",");
        int[] array = new int[status.length];

        int i = 0;

        for (String value : status)
        {
            // Integer.parseInt throws NumberFormatException on any entry that is not a plain
            // integer.
            array[i++] = Integer.parseInt(value);
        }

        // any key other than "magicTime" fills the magic type array
        switch (key)
        {
            case "magicType":
            default:
                GameDataStore.magicType = array;
                break;
            case "magicTime":
                GameDataStore.magicTime = array;
                break;
        }
    }

    /**
     * Joins the entries with commas, giving "" for a null array.
     */
    public final String joinStatus(String[] status)
    {
        if (status == null)
            return "";

        StringBuilder joinedString = new StringBuilder();

        for (String value : status)
        {
            // Each entry gets a leading comma, so ["1","0","2"] builds ",1,0,2".
            joinedString.append(",").append(value);
        }

        // Removing the first comma turns ",1,0,2" into "1,0,2".
        joinedString.deleteCharAt(0);

        return joinedString.toString();
    }

    /**
     * Changes the first entry in place from an empty string to "0"; a null array is left alone.
     */
    public void fixEmptyStatus(String[] status)
    {
        if (status != null)
        {
            // For example [""], which loadStatusList returns for an empty stored string, becomes
            // ["0"].
            if (status[0].length() < 1)
                status[0] = "0";
        }
    }

    /**
     * Works the same way as joinStatus, but on ints: [2,0,5] becomes "2,0,5" and null becomes "".
     */
    public final String joinInts(int[] values)
    {
        if (values == null)
            return "";

        StringBuilder joinedString = new StringBuilder();

        for (int value : values)
        {
            joinedString.append(",").append(value);
        }

        joinedString.deleteCharAt(0);

        return joinedString.toString();
    }

    /**
     * Returns a list with at least needSpace entries, padding any new slots with "0".
     */
    public String[] ensureSize(String[] list, int needSpace)
    {
        // Growing case: ["3","1"] with needSpace 4 returns a new array ["3","1","0","0"], leaving
        // the original unchanged.
        if (list != null && needSpace > list.length)
        {
            String[] newStatus = new String[needSpace];

            System.arraycopy(list, 0, newStatus, 0, list.length);

            for (int i = list.length; i < needSpace; ++i)
            {
                newStatus[i] = "0";
            }

            return newStatus;
        }
        else
        {
            // A null list becomes needSpace entries of "0", for example 3 gives ["0","0","0"]; a
            // list that is already long enough is returned as it is.
            if (list == null)
            {
                int i = 0;

                list = new String[needSpace];

                for (; i < needSpace; ++i)
                {
                    list[i] = "0";
                }
            }

            return list;
        }
    }

    /**
     * Shared item catalogs; load, save and resetAll never touch them.
     */
    public static ArrayList<UpgradeItem>
            feedItems = new ArrayList<UpgradeItem>(),
            walletItems = new ArrayList<UpgradeItem>(),
            touchItems = new ArrayList<UpgradeItem>(),
            powerItems = new ArrayList<UpgradeItem>();

    public static ArrayList<EventItem>
            catItems = new ArrayList<EventItem>(),
            adventureItems = new ArrayList<EventItem>(),
            eventItems = new ArrayList<EventItem>();
    public static ArrayList<ShopItem>
            purchaseItems = new ArrayList<ShopItem>();


    public static ArrayList<PetItem>
            petItems = new ArrayList<PetItem>();

    public static ArrayList<LevelSet>
            treasureItems = new ArrayList<LevelSet>();

    public static ArrayList<ScoreSet>
            achievementItems = new ArrayList<ScoreSet>();

    public static ArrayList<ChatEntry>
            chatItems = new ArrayList<ChatEntry>();

    public static ArrayList<HouseItem>
            magicItems = new ArrayList<HouseItem>();
}
