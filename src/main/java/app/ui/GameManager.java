/*
 * Applies the game's rules by reading and changing the static fields of GameDataStore, such as
 * coin, gem, power, size, level, magic slots, the virus flag, the streak buffer and achievement
 * flags, while the helper singletons it caches play sounds, vibrate, show notices, reload the map
 * and save. Size changes go through spendResource for growth and spendScore for shrinking, and
 * spendScore then calls checkLevel, which can call checkAchievements. tickTimer and updateEffects
 * count down the magic cooldown and the effect slots by one step per call. checkAchievements runs
 * one group of rewards and unlock tests per event code, and unlockAchievement marks the flag,
 * posts the notice to the main thread and saves.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorlanex.gonyang.R;

import java.util.Collections;

//게임을 조작하기위한 여러가지 기능들을 담은 싱글톤 클래스
public class GameManager {

    /**
     * Set on the first getInstance call. checkAchievements calls its resource methods through this
     * field rather than through this, so those calls reach whichever object is stored here.
     */
    public static GameManager instance = null;

    /**
     * References to the helper singletons, taken once in the constructor and used by the sound,
     * vibration, notice, map and table calls below.
     */
    public GradeHelper gradeHelper;
    public NotifyHelper alerts;
    public SoundManager sound;
    public VibrationManager vibrator;
    public GameImages images;
    public GameDataStore gameData;
    public GameTables gameTables;

    /**
     * Creates the shared object on the first call and returns the same one afterwards. The
     * constructor is public, so code that calls new directly gets an object that is not stored
     * here.
     */
    public static GameManager getInstance() {
        if (instance == null) {
            instance = new GameManager();
        }

        return instance;
    }

    /**
     * Only collects the helper singletons; it sets no game state, so every value the methods use
     * comes from GameDataStore's static fields.
     */
    public GameManager() {
        this.gradeHelper = GradeHelper.getInstance();
        this.alerts = NotifyHelper.getInstance();
        this.sound = SoundManager.getInstance();
        this.vibrator = VibrationManager.getInstance();
        this.images = GameImages.getInstance();
        this.gameData = GameDataStore.instance();
        this.gameTables = GameTables.getInstance();
    }

    // 에너지 소모 함수
    public void consumeEnergy(int amount) {
        // Subtracts and then clamps at zero. For example, coin 5 minus 8 gives -3, which is stored
        // as 0. A negative amount raises coin without touching coinAcc.
        GameDataStore.coin -= amount;
        if (GameDataStore.coin < 0) {
            GameDataStore.coin = 0;
        }
    }

    // 스태미너 소모 함수
    public void consumeStamina(int amount) {
        // Same clamp as consumeEnergy, applied to gem; gemAcc is not reduced.
        GameDataStore.gem -= amount;
        if (GameDataStore.gem < 0) {
            GameDataStore.gem = 0;
        }
    }

    // 해당 마법 효과 유/무 함수
    public final boolean hasEffect(int effectId) {
        // Scans only the first magicTypeLength slots. Empty slots hold 0 after updateEffects
        // clears them, so hasEffect(0) is true whenever any such slot is empty.
        for (int i = 0; i < GameDataStore.magicTypeLength; i++)
            if (GameDataStore.magicType[i] == effectId)
                return true;
        // Reached when no slot holds effectId, including when magicTypeLength is 0.
        return false;
    }

    // 에너지 추가 함수
    public void addEnergy(int amount) {
        // coinAcc is a running total that only grows here for positive amounts; checkAchievements
        // compares it against 100000 for achievement 28.
        GameDataStore.coinAcc += amount;
        GameDataStore.coin += amount;
    }

    // 체력 추가 함수
    public void addHealth(int amount) {
        // Clamps only the upper end at maxPower, so a negative amount can take power below zero.
        GameDataStore.power += amount;
        if (GameDataStore.power > GameDataStore.maxPower) {
            GameDataStore.power = GameDataStore.maxPower;
        }
    }

    // 업적 획득 유/무 함수
    public final boolean isAchievementLocked(int achievementId) {
        // The flag string "0" means the achievement is not yet earned; any other value, such as
        // the "1" written by unlockAchievement, counts as unlocked. An index outside
        // achievementStatus throws.
        if (GameDataStore.achievementStatus[achievementId].equals("0")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Grows the player by Size, paying iResource from power, and returns the growth actually
     * applied. For example, power 10, Size 50, iResource 1 and moreSize 100 leave power 9, add 50
     * to currentSize and add 0.5 to bitmapMinSize, and the call returns 50.
     */
    public int spendResource (int Size, int iResource) {
        // If power cannot cover the cost, nothing changes and 0 is returned. With a cost of 0 this
        // check passes whenever power is not negative, which the free growth calls in
        // checkAchievements rely on.
        if (GameDataStore.power < iResource ) return 0;
        // The cost is taken only when something actually grows, so a call with Size 0 never spends
        // power.
        if (iResource>0 && Size!=0) {
            GameDataStore.power -= iResource;
            if (GameDataStore.power<0) {
                GameDataStore.power = 0;
            }
        }
        // Growth is applied even when iResource is 0; that is how the reward calls grow the player
        // for free.
        GameDataStore.currentSize += Size;

        // Without this guard, dividing by a moreSize of 0 in float arithmetic would give Infinity
        // rather than an exception. With the guard, bitmapMinSize is simply left as it was.
        if (GameDataStore.moreSize!=0 && Size!=0) {
            GameDataStore.bitmapMinSize += ((float)Size/GameDataStore.moreSize);
        }
        // Returning Size lets case 3 of checkAchievements add up the growth it granted; a call
        // that failed the power check adds 0.
        return Size;
    }

    /**
     * Each call either lowers magicCoolTime by one or, once it is 0, reshuffles magicItems and
     * starts a new cooldown. Since the reset happens on the call after the count reaches 0, a
     * cooldown of 180 repeats every 181 calls.
     */
    public void tickTimer() {

        // A positive value means magic is not yet available, and this call only counts down.
        if (GameDataStore.magicCoolTime>0) {
            GameDataStore.magicCoolTime--;
        } else {
            // 마법 사용할 수 있는 상태
            Collections.shuffle(GameDataStore.magicItems);
            // Clearing the flag reopens magic use for the new round; the list was reshuffled just
            // before, so the choice of items differs from the last round.
            GameDataStore.magicActivated = false;

            // 쿨타임 정하기
            GameDataStore.magicCoolTime = 180;
            // Treasure flags shorten the next cooldown and stack. With both 42 and 43 owned, 180 -
            // 10 - 20 gives 150.
            if (GameDataStore.treasureStatus[42] .equals("1") ) GameDataStore.magicCoolTime -= 10;
            if (GameDataStore.treasureStatus[43] .equals("1") ) GameDataStore.magicCoolTime -= 20;
        }
    }


    /**
     * Runs three passes over the effect slots in a fixed order: lower each remaining time by one,
     * remove the slots that have run out while packing the rest forward, then apply the survivors.
     * For example, an effect stored with time 3 drops to 2 and applies, drops to 1 and applies,
     * then drops to 0 and is removed before it can apply, so it acts on two calls.
     */
    public void updateEffects() {
        // 마법 효과 감소
        for (int i=0;i<GameDataStore.magicTypeLength; i++) if (GameDataStore.magicTime[i]>0) GameDataStore.magicTime[i]--;

        // 마법 종료 처리 (특정 효과 효과 발동후 종료처리)

        for (int i=0;i<GameDataStore.magicTypeLength; i++) {
            // Empty slots also have time 0 and enter this branch. Their type 0 matches no case, so
            // clearing them changes nothing.
            if (GameDataStore.magicTime[i] < 1) {
                switch (GameDataStore.magicType[i]) {
                    case 12:
                        // Effects 12 and 13 share doubleSpeedMode, so it is turned off only when
                        // the other one is no longer in any slot. If both end on the same call,
                        // the second to be processed turns it off.
                        if (!hasEffect(13)) GameDataStore.doubleSpeedMode = false;    // 2배속 끝
                        break;
                    case 13:
                        if (!hasEffect(12)) GameDataStore.doubleSpeedMode = false;    // 2배속 끝
                        break;
                }

                // The slot is zeroed before packing so that it becomes the gap the next loop
                // closes.
                GameDataStore.magicType[i] = 0;
                // A single forward pass moves every slot after the gap one step toward the front.
                // For example, types [A,0,B,C] become [A,B,C,0], with the times moved along with
                // them.
                for (int j = 0; j < GameDataStore.magicTypeLength; j++) {
                    // Keeps j+1 inside the first magicTypeLength slots; the last slot only ever
                    // receives a 0.
                    if (j < GameDataStore.magicTypeLength - 1) {
                        if (GameDataStore.magicType[j] == 0) {
                            GameDataStore.magicType[j] = GameDataStore.magicType[j + 1];
                            GameDataStore.magicType[j + 1] = 0;
                            GameDataStore.magicTime[j] = GameDataStore.magicTime[j + 1];
                            GameDataStore.magicTime[j + 1] = 0;
                        }
                    }
                }
                // The effect shifted into slot i is checked again, as it may end on this tick too.
                if (GameDataStore.magicType[i] != 0) i--;
            }
        }

        // 마법 실행
        for (int i=0;i<GameDataStore.magicTypeLength; i++) {
            // Every effect still in a slot applies once per call, so the per-call amounts below
            // add up over the effect's lifetime.
            if (GameDataStore.magicType[i]!=0) {
                switch (GameDataStore.magicType[i]) {
                    case 1:     // 자동 crunch mode
                        // Free growth, since the cost is 0 and spendResource only checks that
                        // power is not negative.
                        spendResource(GameDataStore.autoBigSetting,0);
                        break;
                    case 2:     // 자동 코인
                        // Goes through addEnergy, so the automatic coins also count toward
                        // coinAcc.
                        addEnergy(GameDataStore.autoCoinSetting);
                        break;
                    case 3:     // 중국산
                        // This pass does nothing for this effect, and neither do 12 and 13, which
                        // only switch doubleSpeedMode in the removal pass.
                        break;
                    case 4:     // 완전 회복
                        // Refills power to maxPower on every call while the effect lasts.
                        GameDataStore.power =  GameDataStore.maxPower;
                        break;
                    case 5:     // 성차별
                        // Resets unusedCounter to 100 on each call while the effect is active.
                        GameDataStore.unusedCounter =  100;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // 바이러스 발생 확인 함수
    public boolean tryVirusEvent () {
        // Only one virus can be active at a time, and none is rolled while Boknyang (boknyangActive) is out.
        if (GameDataStore.virusAttacked) return false; // 이미 바이러스 걸린 상태
        if (GameDataStore.boknyangActive) return false;

        //TIMING 설정
        if (GameDataStore.playTime > 125) {
            // The roll is made only once playTime is above 125. The base range is 140; catType 3
            // widens it to 320, catType 4 narrows it to 80, and additionalVirusDetect is added on
            // top.
            int virusChance =140;  // 1/140 확률로 발동

            //펫 고양이 추가 처리
            if (GameDataStore.catType == 3 ) virusChance = virusChance + 180;
            // With catType 4 and no additionalVirusDetect, the range is 80, so each call has a 1
            // in 80 chance.
            if (GameDataStore.catType == 4 ) virusChance = virusChance - 60;

            // nextInt returns a value from 0 to one less than the range. A total range of 15 or
            // less can never produce the hit value, and a range of 0 or less makes nextInt throw.
            int checkForVirus = GameDataStore.random.nextInt(virusChance + GameDataStore.additionalVirusDetect);

            // Exactly one value in the range triggers the virus, so the chance per call is one
            // divided by the range.
            if (checkForVirus == 15) {
                vibrator.vibrate(1000);
                // While this flag stays true, the first check returns false at once, so no second
                // virus is rolled.
                GameDataStore.virusAttacked = true;
                return true;
            }
        }
        return false;
    }

    // 보너스 추가
    public void addBonus(int amount) {
        // gemAcc is the running total that checkAchievements compares against 50 for achievement
        // 29.
        GameDataStore.gemAcc += amount;
        GameDataStore.gem += amount;
    }

    //도전장 미션 - 비트 크기로 레벨업 다운
    public void checkLevel(Activity act, Context context) {
        // Level changes happen only in this mode; otherwise size can pass any threshold without
        // changing mapLevel.
        if (!GameDataStore.levelChangeMode) return;

        // 레벨 업 테스트 코드
        if (GameDataStore.currentSize >= GameDataStore.requireNextLevel ) {
            // 레벨업 로직
            GameDataStore.bitmapMinSize = 30.0f;
            // The next threshold is multiplied by the current mapLevel plus 2, before mapLevel is
            // raised. From level 1 with a threshold of 1000, the new threshold is 3000 at level 2.
            GameDataStore.requireNextLevel = GameDataStore.requireNextLevel * (GameDataStore.mapLevel + 2);
            // moreSize grows by the same factor, so the same growth moves bitmapMinSize less at
            // higher levels.
            GameDataStore.moreSize = (GameDataStore.moreSize * (GameDataStore.mapLevel + 2));
            sound.playSound(5);
            vibrator.vibrate(1000);
            alerts.showNotifyInfo(act, R.string.level_up);
            // Raised before the level achievements are checked, so case 4 compares against the
            // level just reached. At most one level is gained per call.
            GameDataStore.mapLevel++;
            // Event code 4 runs the checks that compare mapLevel against levels 2 through 13.
            checkAchievements(4, act, context);
            // Reloads the background for the new mapLevel, so it has to come after the increment.
            images.loadMapBackground();
        }

        // 레벨 다운 테스트
        if (GameDataStore.currentSize <= GameDataStore.requireNextLevel/(GameDataStore.mapLevel+1) && GameDataStore.mapLevel != 1) {
            // The down test uses the values the up branch may have just changed. It divides by
            // mapLevel plus 1 before lowering mapLevel, which is the same factor the up step used.
            // Level 2 with a threshold of 3000 drops when size is at most 1000, and returns to
            // level 1 with a threshold of 1000. Level 1 never drops.
            GameDataStore.bitmapMinSize = 100.0f;
            // Undoes the up step's multiplication, so thresholds move back and forth by the same
            // factors.
            GameDataStore.requireNextLevel = GameDataStore.requireNextLevel / (GameDataStore.mapLevel+1);
            GameDataStore.moreSize = (GameDataStore.moreSize / (GameDataStore.mapLevel+1));
            alerts.showNotifyWarn (act, R.string.level_down);
            sound.playSound(7);
            vibrator.vibrate(800);
            // Lowered after the division, because the divisor has to be the factor used when this
            // level was entered.
            GameDataStore.mapLevel--;
            images.loadMapBackground();
        }
    }

    // 비트 소모 시 크기 감소 처리
    public int spendScore(int iScore,  Activity act, Context context){

        // 크기 줄이기 로직
        if (GameDataStore.currentSize>iScore) {
            // Only reached when size stays above zero after the subtraction; a cost equal to the
            // whole size goes to the else branch.
            GameDataStore.currentSize = GameDataStore.currentSize-iScore;

            // moreSize 0 would make the ratio Infinity, so shrinking then leaves bitmapMinSize
            // alone.
            if (GameDataStore.moreSize!=0) {

                // Uses the same scale as spendResource's growth, iScore divided by moreSize.
                final float ratio = ((float) iScore / GameDataStore.moreSize);
                // The image only shrinks while it stays strictly above 100. With moreSize 50 and
                // iScore 100, the ratio is 2: 150 becomes 148, but 101 stays 101 because 99 would
                // not be above 100.
                if (GameDataStore.bitmapMinSize > ratio && GameDataStore.bitmapMinSize - ratio > 100.0f) {
                    GameDataStore.bitmapMinSize -= ratio;
                }
            }
        } else {
            // Spending all of the size or more leaves the minimum of 1 and resets the image size
            // to 100, instead of going to zero or below.
            GameDataStore.currentSize = 1;
            GameDataStore.bitmapMinSize = 100.0f;
        }

        // Runs after the shrink so that a level drop sees the reduced size.
        checkLevel(act, context);

        // Returns the requested cost unchanged, even when less size was available.
        return iScore;
    }

    // 바이러스/보크냥 알림 표시 함수
    public void showAlerts(Activity act) {

        // Both notices can appear in the same call when both flags are set.
        if (GameDataStore.virusAttacked)
            alerts.showCustomNotice(act, R.string.virus_alert_title, R.string.virus_alert_desc , R.drawable.icon_virus, R.color.colorBlueGreen, 6);

        if (GameDataStore.boknyangActive)
            alerts.showCustomNotice(act, R.string.boknyang_alert_title, R.string.boknyang_alert_desc , R.drawable.icon_boknyang, R.color.colorOrange, 23);
    }


    //도전장 미션 - 스트릭 모드 체크
    public boolean updateStreak() {
        // Returns false only when the buffer has filled and does not qualify; it returns true both
        // while still counting and after a qualifying check, which also restarts the count.
        boolean isSequence = false;

        // The buffer is only examined after more than 18 counts. Before that, each call clears the
        // slot at counter+1 and advances the counter, so streakValues needs at least 20 entries.
        if (GameDataStore.streakCount > 18) {
            // Compares slots 1 through 17 with the slot before each one; slot 0 is only used as
            // the first value compared against.
            for (int i = 0; i < 18; i++) {
                if (i != 0) {
                    // The difference is taken after the earlier slot may already have been
                    // rewritten on this pass.
                    int delta = GameDataStore.streakValues[i] - GameDataStore.streakValues[i - 1];
                    if (delta == 1) {
                        // Flattens a step of exactly one into the earlier value, and this changes
                        // the stored buffer. For example, 12,13,12,13 becomes all 12.
                        GameDataStore.streakValues[i] = GameDataStore.streakValues[i - 1];
                    }

                    // A single value below 10, or any mismatch left after flattening, sets the
                    // flag. So the method returns false only when every compared slot is at least
                    // 10 and, after flattening, equals the one before it.
                    if (GameDataStore.streakValues[i] < 10 || GameDataStore.streakValues[i] != GameDataStore.streakValues[i - 1])
                        isSequence = true;
                }
            }

            // On a qualifying check the count and the first slot are reset, so the next 19 calls
            // only count again.
            if (isSequence) {
                // Streak 모드 실행
                GameDataStore.streakCount = 0;
                // Only slot 0 is cleared here; the others are cleared one at a time as the
                // counting branch reaches them.
                GameDataStore.streakValues[0] = 0;
            } else {
                return false;
            }

        } else {
            // 카운트 및 배열 증가
            GameDataStore.streakValues[GameDataStore.streakCount+1] = 0;
            // When the count reaches 19, the next call examines the buffer instead of counting.
            GameDataStore.streakCount += 1;
        }

        // Both the counting path and a qualifying check end here.
        return true;
    }

	// 업적 확인함수
    public int checkAchievements(int targetType, Activity activity, Context context) {
        // Only case 3 adds to this total; every other event code returns 0.
        int bonusSize = 0;

        {
            // Any exception thrown inside the switch stops the remaining checks for this event.
            // Resource changes and unlocks made before the throw stay in place.
            try {
                // The event code selects one group of rewards and unlock tests; an unknown code
                // does nothing and returns 0.
                switch (targetType) {
                    case 0:
                        break;
                    case 1:
                        //보물 상자 업적
                        if (GameDataStore.treasureStatus[0].equals("1") ) instance.spendResource(1,0);
                        // Each owned treasure grants fixed free growth every time event 1 runs,
                        // and the amounts from several treasures add up.
                        if (GameDataStore.treasureStatus[1].equals("1") ) instance.spendResource(3,0);
                        if (GameDataStore.treasureStatus[2].equals("1") ) instance.spendResource(5,0);
                        if (GameDataStore.treasureStatus[3].equals("1") ) instance.spendResource(10,0);
                        // These grow by the current value of a counter rather than a fixed amount,
                        // so the reward rises as upgradeLevel, treasureCount or achievementLevel
                        // rises.
                        if (GameDataStore.treasureStatus[7].equals("1") ) instance.spendResource(GameDataStore.upgradeLevel,0);
                        if (GameDataStore.treasureStatus[16].equals("1") ) instance.spendResource(GameDataStore.treasureCount,0);
                        if (GameDataStore.treasureStatus[17].equals("1") ) instance.spendResource(GameDataStore.achievementLevel,0);
                        // Adds coins equal to the gem count without spending any gems.
                        if (GameDataStore.treasureStatus[18].equals("1") ) instance.addEnergy (GameDataStore.gem);
                        if (GameDataStore.treasureStatus[19].equals("1") ) instance.addEnergy (GameDataStore.achievementLevel);
                        // Grows by the current power for free. This comes after the other growth
                        // calls, none of which cost power here.
                        if (GameDataStore.treasureStatus[22].equals("1") ) instance.spendResource(GameDataStore.power,0);
                        if (GameDataStore.treasureStatus[56].equals("1") ) instance.spendResource(20,0);
                        if (GameDataStore.treasureStatus[57].equals("1") ) instance.spendResource(40,0);
                        if (GameDataStore.treasureStatus[58].equals("1") ) instance.spendResource(60,0);
                        if (GameDataStore.treasureStatus[59].equals("1") ) instance.spendResource(80,0);
                        if (GameDataStore.treasureStatus[60].equals("1") ) instance.spendResource(100,0);
                        if (GameDataStore.treasureStatus[61].equals("1") ) instance.spendResource(150,0);

                        // Pet bonuses use the same free-growth call as the treasures.
                        if (GameDataStore.petType == 1) instance.spendResource(10, 0);
                        // Grows by one ten-thousandth of the size, truncated, and costs 1 power. A
                        // size of 50000 gives 5. Below 10000 the growth is 0, so no power is taken
                        // either.
                        if (GameDataStore.petType == 2) instance.spendResource((int)(GameDataStore.currentSize * 0.0001), 1);

                        // Achievement flag indexes start at 0 while the name and description
                        // resources are numbered one higher, so flag 15 uses name_16.
                        if (isAchievementLocked(15) ) {
                            if ( GameDataStore.maxPower >= 30 ) {
                                unlockAchievement(15, activity, context, R.string.achievement_name_16, R.string.achievement_desc_16);
                            }
                        }

                        if (isAchievementLocked(16) && GameDataStore.maxPower >= 60 ) {
                            unlockAchievement(16, activity, context, R.string.achievement_name_17, R.string.achievement_desc_17);
                        }

                        if (isAchievementLocked(21) ) {
                            // The playtime tiers are at 3600, 10800 and 18000 here, and at 36000
                            // and 86400 further down; each is tested on its own, so one call can
                            // unlock several.
                            if ( GameDataStore.playTime >= 3600 ) {
                                unlockAchievement(21, activity, context, R.string.achievement_name_22, R.string.achievement_desc_22);
                            }
                        }

                        if (isAchievementLocked(22) && GameDataStore.playTime >= 10800 ) {
                            unlockAchievement(22, activity, context, R.string.achievement_name_23, R.string.achievement_desc_23);
                        }

                        if (isAchievementLocked(23) && GameDataStore.playTime >= 18000 ) {
                            unlockAchievement(23, activity, context, R.string.achievement_name_24, R.string.achievement_desc_24);
                        }

                        //재화 획득 업적
                        if (isAchievementLocked(28)) {
                            // coinAcc only grows, through addEnergy, so spending coins does not
                            // undo progress toward this one.
                            if ( GameDataStore.coinAcc >= 100000 ) {
                                unlockAchievement(28, activity, context, R.string.achievement_name_29, R.string.achievement_desc_29);
                            }
                        }
                        if (isAchievementLocked(29) && GameDataStore.gemAcc >= 50 ) {
                            unlockAchievement(29, activity, context, R.string.achievement_name_30, R.string.achievement_desc_30);
                        }

                        //It's the 모드
                        if (isAchievementLocked(30)) {
                            if ( GameDataStore.shakeCount >= 500 ) {
                                unlockAchievement(30, activity, context, R.string.achievement_name_31, R.string.achievement_desc_31);
                            }
                        }
                        if (isAchievementLocked(31) && GameDataStore.shakeCount >= 1500 ) {
                            unlockAchievement(31, activity, context, R.string.achievement_name_32, R.string.achievement_desc_32);
                        }

                        //Let's travel 모드
                        if (isAchievementLocked(32)) {
                            if ( GameDataStore.travelCount >= 1 ) {
                                unlockAchievement(32, activity, context, R.string.achievement_name_33, R.string.achievement_desc_33);
                            }
                        }
                        if (isAchievementLocked(33) && GameDataStore.travelCount >= 20 ) {
                            unlockAchievement(33, activity, context, R.string.achievement_name_34, R.string.achievement_desc_34);
                        }

                        //플래이 타임 업적
                        if (isAchievementLocked(48) && GameDataStore.playTime >= 60 * 60 * 10 ) {
                            // 60*60*10 is 36000 and 60*60*24 is 86400, the two highest playtime
                            // tiers.
                            unlockAchievement(48, activity, context, R.string.achievement_name_49, R.string.achievement_desc_49);
                        }
                        if (isAchievementLocked(49) && GameDataStore.playTime >= 60 * 60 * 24 ) {
                            unlockAchievement(49, activity, context, R.string.achievement_name_50, R.string.achievement_desc_50);
                        }

                        //펫 플래그 인 경우
                        if (GameDataStore.petType == 15) if (GameDataStore.resetCount>1) if (GameDataStore.mapLevel < 5)             instance.spendResource((int)(GameDataStore.requireNextLevel), 0);
                        // Grows by 15000 per purchase, with a cost of 1 power, so it does nothing
                        // when power is 0.
                        if (GameDataStore.petType == 18) instance.spendResource((15000 * GameDataStore.purchaseCount) ,1);
                        // Adds two coins for each pet owned.
                        if (GameDataStore.petType == 20) instance.addEnergy (2 * GameDataStore.petCount) ;

                        break;
                    case 2: //터치 업적

                        //펫 스페셜
                        if (GameDataStore.petType == 4) instance.addHealth(1);
                        // Refills power completely, but only above map level 5.
                        if (GameDataStore.petType == 6) if (GameDataStore.mapLevel>5) GameDataStore.power = GameDataStore.maxPower;

                        //보물 상자 업적
                        if (GameDataStore.treasureStatus[36].equals("1") ) instance.addHealth(1);

                        //클릭 업적
                        if (isAchievementLocked(12)) {
                            // Click tiers at 1000, 10000 and 100000; each is tested on its own.
                            if ( GameDataStore.touchCount >= 1000 ) {
                                unlockAchievement(12, activity, context, R.string.achievement_name_13, R.string.achievement_desc_13);
                            }
                        }

                        if (isAchievementLocked(13)) {
                            if ( GameDataStore.touchCount >= 10000 ) {
                                unlockAchievement(13, activity, context, R.string.achievement_name_14, R.string.achievement_desc_14);
                            }
                        }

                        if (isAchievementLocked(14)) {
                            if ( GameDataStore.touchCount >= 100000 ) {
                                unlockAchievement(14, activity, context, R.string.achievement_name_15, R.string.achievement_desc_15);
                            }
                        }
                        break;
                    case 3:
                        //펫

                        if (GameDataStore.petType == 3) bonusSize += instance.spendResource(5,0);

                        // With petType 3 and treasures 8 and 9 owned, bonusSize becomes 5 + 2 + 4
                        // = 11, provided each call passes the power check.
                        if (GameDataStore.treasureStatus[8].equals("1") ) bonusSize += instance.spendResource(2,0);
                        if (GameDataStore.treasureStatus[9].equals("1") ) bonusSize += instance.spendResource(4,0);
                        if (GameDataStore.treasureStatus[10].equals("1") )bonusSize += instance.spendResource(8,0);
                        if (GameDataStore.treasureStatus[11].equals("1") )bonusSize += instance.spendResource(15,0);
                        if (GameDataStore.treasureStatus[44].equals("1") )bonusSize += instance.spendResource(25,0);
                        if (GameDataStore.treasureStatus[45].equals("1") )bonusSize += instance.spendResource(50,0);
                        if (GameDataStore.treasureStatus[46].equals("1") )bonusSize += instance.spendResource(100,0);
                        if (GameDataStore.treasureStatus[47].equals("1") )bonusSize += instance.spendResource(150,0);
                        if (GameDataStore.treasureStatus[48].equals("1") )bonusSize += instance.spendResource(200,0);
                        if (GameDataStore.treasureStatus[49].equals("1") )bonusSize += instance.spendResource(250,0);
                        if (GameDataStore.treasureStatus[50].equals("1") )bonusSize += instance.spendResource(300,0);
                        if (GameDataStore.treasureStatus[51].equals("1") )bonusSize += instance.spendResource(400,0);
                        if (GameDataStore.treasureStatus[52].equals("1") )bonusSize += instance.spendResource(500,0);

                        // Scales with chatCount, giving 5 size per chat.
                        if (GameDataStore.petType == 13) bonusSize += instance.spendResource(5 * GameDataStore.chatCount,0);
                        // Multiplies the upgrade level by the current map level.
                        if (GameDataStore.petType == 16) bonusSize += instance.spendResource(GameDataStore.upgradeLevel * GameDataStore.mapLevel,0);

                        break;
                    case 4: //내 크기 업적

                        //레벨에따른 업적
                        if (isAchievementLocked(1) && GameDataStore.mapLevel == 2 ) {
                            // Equality tests match only the level held at the time of the call.
                            // Level 1 is handled by case 13.
                            unlockAchievement(1, activity, context, R.string.achievement_name_2, R.string.achievement_desc_2);
                        }
                        if (isAchievementLocked(2) && GameDataStore.mapLevel == 3 ) {
                            unlockAchievement(2, activity, context, R.string.achievement_name_3, R.string.achievement_desc_3);
                        }
                        if (isAchievementLocked(3) && GameDataStore.mapLevel == 4 ) {
                            unlockAchievement(3, activity, context, R.string.achievement_name_4, R.string.achievement_desc_4);
                        }
                        if (isAchievementLocked(4) && GameDataStore.mapLevel == 5 ) {
                            unlockAchievement(4, activity, context, R.string.achievement_name_5, R.string.achievement_desc_5);
                        }
                        if (isAchievementLocked(5) && GameDataStore.mapLevel == 6 ) {
                            unlockAchievement(5, activity, context, R.string.achievement_name_6, R.string.achievement_desc_6);
                        }
                        if (isAchievementLocked(6) && GameDataStore.mapLevel == 7 ) {
                            unlockAchievement(6, activity, context, R.string.achievement_name_7, R.string.achievement_desc_7);
                        }
                        if (isAchievementLocked(7) && GameDataStore.mapLevel == 8 ) {
                            unlockAchievement(7, activity, context, R.string.achievement_name_8, R.string.achievement_desc_8);
                        }
                        if (isAchievementLocked(8) && GameDataStore.mapLevel == 9 ) {
                            unlockAchievement(8, activity, context, R.string.achievement_name_9, R.string.achievement_desc_9);
                        }
                        if (isAchievementLocked(9) && GameDataStore.mapLevel == 10 ) {
                            unlockAchievement(9, activity, context, R.string.achievement_name_10, R.string.achievement_desc_10);
                        }
                        if (isAchievementLocked(46) && GameDataStore.mapLevel == 11 ) {
                            unlockAchievement(46, activity, context, R.string.achievement_name_47, R.string.achievement_desc_47);
                        }
                        if (isAchievementLocked(47) && GameDataStore.mapLevel == 12 ) {
                            unlockAchievement(47, activity, context, R.string.achievement_name_48, R.string.achievement_desc_48);
                        }
                        if (isAchievementLocked(58) && GameDataStore.mapLevel == 13 ) {
                            unlockAchievement(58, activity, context, R.string.achievement_name_59, R.string.achievement_desc_59);
                        }
                        break;
                    case 5: //리셋 업적
                        // Start-up count tiers at 5 and 20.
                        if (isAchievementLocked(10)) {
                            if ( GameDataStore.startAppCount >= 5 ) {
                                unlockAchievement(10, activity, context, R.string.achievement_name_11, R.string.achievement_desc_11);
                            }
                        }

                        if (isAchievementLocked(11)) {
                            if ( GameDataStore.startAppCount >= 20 ) {
                                unlockAchievement(11, activity, context, R.string.achievement_name_12, R.string.achievement_desc_12);
                            }
                        }

                        if (isAchievementLocked(26)) {
                            // Reset count tiers at 1 and 3.
                            if ( GameDataStore.resetCount >= 1 ) {
                                unlockAchievement(26, activity, context, R.string.achievement_name_27, R.string.achievement_desc_27);
                            }
                        }

                        if (isAchievementLocked(27)) {
                            if ( GameDataStore.resetCount >= 3 ) {
                                unlockAchievement(27, activity, context, R.string.achievement_name_28, R.string.achievement_desc_28);
                            }
                        }
                        break;
                    case 6: //바이러스 업적
                        if (isAchievementLocked(17)) {
                            if ( GameDataStore.beatVirusCount >= 25 ) {
                                unlockAchievement(17, activity, context, R.string.achievement_name_18, R.string.achievement_desc_18);
                            }
                        }

                        if (isAchievementLocked(18)) {
                            if ( GameDataStore.beatVirusCount >= 50 ) {
                                unlockAchievement(18, activity, context, R.string.achievement_name_19, R.string.achievement_desc_19);
                            }
                        }
                        // Adds 100 coins on every event 6, not only once.
                        if (GameDataStore.treasureStatus[20].equals("1") ) instance.addEnergy (100);

                        break;
                    case 7:
                        if (isAchievementLocked(19)) {
                            if ( GameDataStore.purchaseCount >= 1 ) {
                                unlockAchievement(19, activity, context, R.string.achievement_name_20, R.string.achievement_desc_20);
                            }
                        }
                        if (isAchievementLocked(20)) {
                            if ( GameDataStore.purchaseCount >= 3 ) {
                                unlockAchievement(20, activity, context, R.string.achievement_name_21, R.string.achievement_desc_21);
                            }
                        }
                        break;
                    case 8:
                        //구매 업그레이드 업적
                        if (GameDataStore.treasureStatus[21].equals("1") ) instance.addEnergy(10);

                        // Upgrade tiers at 50 and 100; the treasure 21 coin reward above is paid
                        // on every event 8.
                        if (isAchievementLocked(24) && GameDataStore.upgradeLevel >= 50) {
                            unlockAchievement(24, activity, context, R.string.achievement_name_25, R.string.achievement_desc_25);
                        }

                        if (isAchievementLocked(25) && GameDataStore.upgradeLevel >= 100 ) {
                            unlockAchievement(25, activity, context, R.string.achievement_name_26, R.string.achievement_desc_26);
                        }

                        //고양이 상자 업적
                        if (isAchievementLocked(41) && GameDataStore.catCount >= 2 ) {
                            unlockAchievement(41, activity, context, R.string.achievement_name_42, R.string.achievement_desc_42);
                        }

                        if (isAchievementLocked(42) && GameDataStore.catCount >= 5 ) {
                            unlockAchievement(42, activity, context, R.string.achievement_name_43, R.string.achievement_desc_43);
                        }

                        if (isAchievementLocked(50) && GameDataStore.catCount >= 10 ) {
                            unlockAchievement(50, activity, context, R.string.achievement_name_51, R.string.achievement_desc_51);
                        }
                        break;
                    case 9: //도전장 미션 업적
                        // Increments unusedCounter and plays a sound on each event 9.
                        if (GameDataStore.petType == 7) { GameDataStore.unusedCounter++; sound.playSound(1); }
                        // Adds 4 power, clamped at maxPower by addHealth.
                        if (GameDataStore.petType == 17) instance.addHealth(4);
                        break;
                    case 10: //스테이지 업적

                        //펫
                        if (GameDataStore.petType == 9) instance.spendResource(1000,0);
                        // Adds 15 power, clamped at maxPower.
                        if (GameDataStore.petType == 10) instance.addHealth(15);

                        //업적

                        if (GameDataStore.currentRank != 0) {                            // 랭킹 진입 안한 경우에 업적 체크 안함
                            // The rank tiers are nested, so a rank of 5 unlocks 52, 43 and 44 in
                            // one call.
                            if (isAchievementLocked(52) && GameDataStore.currentRank <= 500) {
                                unlockAchievement(52, activity, context, R.string.achievement_name_53, R.string.achievement_desc_53);
                            }

                            if (isAchievementLocked(43) && GameDataStore.currentRank <= 100) {
                                unlockAchievement(43, activity, context, R.string.achievement_name_44, R.string.achievement_desc_44);
                            }

                            if (isAchievementLocked(44) && GameDataStore.currentRank <= 10) {
                                unlockAchievement(44, activity, context, R.string.achievement_name_45, R.string.achievement_desc_45);
                            }
                        }

                        // Stage treasures grant their fixed growth on every event 10.
                        if (GameDataStore.treasureStatus[37].equals("1") ) instance.spendResource(25,0);
                        if (GameDataStore.treasureStatus[38].equals("1") ) instance.spendResource(50,0);
                        if (GameDataStore.treasureStatus[39].equals("1") ) instance.spendResource(100,0);
                        if (GameDataStore.treasureStatus[40].equals("1") ) instance.spendResource(250,0);
                        if (GameDataStore.treasureStatus[41].equals("1") ) instance.spendResource(500,0);

                        // Pays 500 coins only for a recorded rank from 1 to 100.
                        if (GameDataStore.petType == 11) if (GameDataStore.currentRank != 0 ) if ( GameDataStore.currentRank < 101 ) instance.addEnergy(500);
                        // Needs both the pet and treasure 53.
                        if (GameDataStore.petType == 12) if (GameDataStore.treasureStatus[53].equals("1") ) instance.spendResource(10000,0);
                        // Grows by 3000 per reset; with no resets the growth is 0.
                        if (GameDataStore.petType == 14) instance.spendResource(3000 * GameDataStore.resetCount ,0);
                        break;
                    case 11:
                        // Treasure tiers at 5, 15 and 30, then pet tiers at 2, 5 and 10.
                        if (isAchievementLocked(34) && GameDataStore.treasureCount >= 5) {
                            unlockAchievement(34, activity, context, R.string.achievement_name_35, R.string.achievement_desc_35);
                        }

                        if (isAchievementLocked(35) && GameDataStore.treasureCount >= 15) {
                            unlockAchievement(35, activity, context, R.string.achievement_name_36, R.string.achievement_desc_36);
                        }

                        if (isAchievementLocked(36) && GameDataStore.treasureCount >= 30) {
                            unlockAchievement(36, activity, context, R.string.achievement_name_37, R.string.achievement_desc_37);
                        }

                        if (isAchievementLocked(37) && GameDataStore.petCount >= 2) {
                            unlockAchievement(37, activity, context, R.string.achievement_name_38, R.string.achievement_desc_38);
                        }

                        if (isAchievementLocked(38) && GameDataStore.petCount >= 5) {
                            unlockAchievement(38, activity, context, R.string.achievement_name_39, R.string.achievement_desc_39);
                        }

                        if (isAchievementLocked(39) && GameDataStore.petCount >= 10) {
                            unlockAchievement(39, activity, context, R.string.achievement_name_40, R.string.achievement_desc_40);
                        }
                        break;
                    case 12: //스킬 업적
                        // Unlocked on the first event 12 with no further condition.
                        if (isAchievementLocked(40)) {
                            unlockAchievement(40, activity, context, R.string.achievement_name_41, R.string.achievement_desc_41);
                        }

                        if (isAchievementLocked(45)) {
                            // Compares userTalk with the localized string from resources, so the
                            // match depends on the device language. A null userTalk throws, which
                            // ends the remaining checks through the catch.
                            if (GameDataStore.userTalk.equals(activity.getString(R.string.fantastic))) {
                                unlockAchievement(45, activity, context, R.string.achievement_name_46, R.string.achievement_desc_46);
                            }
                        }
                        break;
                    case 13:
                        if (isAchievementLocked(0)) {
                            // The first achievement requires map level 1 at the time of the event.
                            if (GameDataStore.mapLevel == 1) {
                                unlockAchievement(0, activity, context, R.string.achievement_name_1, R.string.achievement_desc_1);
                            }
                        }

                        break;
                    case 14:
                        if (isAchievementLocked(51)) {
                            // Needs a magicCount of 20 or more.
                            if (GameDataStore.magicCount > 19 ) {
                                unlockAchievement(51, activity, context, R.string.achievement_name_52, R.string.achievement_desc_52);
                            }
                        }
                        break;
                    case 15: //채팅 말풍선 업적
                        // Chat tiers at 15, 30 and 60.
                        if (isAchievementLocked(53)) {
                            if ( GameDataStore.chatCount >= 15 ) {
                                unlockAchievement(53, activity, context, R.string.achievement_name_54, R.string.achievement_desc_54);
                            }
                        }

                        if (isAchievementLocked(54)) {
                            if ( GameDataStore.chatCount >= 30 ) {
                                unlockAchievement(54, activity, context, R.string.achievement_name_55, R.string.achievement_desc_55);
                            }
                        }

                        if (isAchievementLocked(55)) {
                            if ( GameDataStore.chatCount >= 60 ) {
                                unlockAchievement(55, activity, context, R.string.achievement_name_56, R.string.achievement_desc_56);
                            }
                        }
                        break;
                    case 16: //보크냥 업적
                        // Tiers at 15 and 50.
                        if (isAchievementLocked(56)) {
                            if ( GameDataStore.boknyangCount >= 15 ) {
                                unlockAchievement(56, activity, context, R.string.achievement_name_57, R.string.achievement_desc_57);
                            }
                        }
                        if (isAchievementLocked(57)) {
                            if ( GameDataStore.boknyangCount >= 50 ) {
                                unlockAchievement(57, activity, context, R.string.achievement_name_58, R.string.achievement_desc_58);
                            }
                        }
                        break;
                    case 17: //QUIZ 업적
                        // Ten correct answers unlock 59.
                        if (isAchievementLocked(59)) {
                            if ( GameDataStore.quizCorrect >= 10 ) {
                                unlockAchievement(59, activity, context, R.string.achievement_name_60, R.string.achievement_desc_60);
                            }
                        }

                        if (isAchievementLocked(60)) {
                            // Any single wrong answer unlocks 60.
                            if ( GameDataStore.quizWrong > 0 ) {
                                unlockAchievement(60, activity, context, R.string.achievement_name_61, R.string.achievement_desc_61);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                // Only the message is printed, and the bonus is reported as 0 even if some growth
                // was already applied during this call.
                System.out.println(e.getMessage());
                bonusSize = 0;
            }
        }

        // For event 3, this is the sum of the sizes returned by spendResource; for every other
        // event it is 0.
        return bonusSize;
    }

    // 업적 해제 함수 & 실제 처리부분
    public final void unlockAchievement(int index, Activity act, Context context, int achieveName, int achieveDesc)  {
        // Re-checking the flag here means repeated calls for the same index do not raise
        // achievementLevel twice, show a second notice or save again.
        if (GameDataStore.achievementStatus[index].equals("0") ) {
            GameDataStore.achievementStatus[index] = "1";
            // achievementLevel feeds the treasure 17 and 19 rewards in case 1, so each unlock
            // raises those rewards.
            GameDataStore.achievementLevel++;

            // Column 2 of the achievement table holds the notice icon.
            final int iconId = gameTables.achievements[index][2];

            // Posting to the main looper lets the notice show on the UI thread even when this is
            // called from another thread. A delay of 0 still waits until the current main-thread
            // message has finished.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    alerts.showAchievementNotice (act, achieveName, achieveDesc , iconId);
                }
            }, 0);

            // Saves right away on the calling thread, before the posted notice runs. Each unlock
            // saves separately, so a call that unlocks several achievements saves several times.
            gameData.save(context);
        }
    }

}
