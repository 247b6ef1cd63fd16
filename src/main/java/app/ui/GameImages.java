/*
 * Decodes and holds the game's sprites and map background as static bitmaps, along with the sizes
 * and offsets used to place them on screen. loadBitmaps must run first. It sets the shared
 * resources and the optional half-size decode option, and it loads the four virus and boknyang
 * frames that computeLayout then fits to screenHeight and screenWidth. loadCatImages,
 * loadPetImages and loadMapBackground each reload one group from the current values in
 * GameDataStore and GameTables, and getScaledBitmap hands out the loaded frames. The methods other
 * than loadBitmaps catch failures and print the message, which leaves any field not yet assigned
 * as it was.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

import com.lorlanex.gonyang.R;

/**
 * A lazily created singleton: its instance fields point at the other singletons, while its bitmaps
 * and layout values are static and shared by every caller.
 */
public class GameImages {
    /**
     * settings supplies the low-mode preference, and gameData supplies the pets table and
     * catCount.
     */
    public GameDataStore settings = GameDataStore.instance();
    public GameTables gameData = GameTables.getInstance();

    /**
     * Set only by getInstance, and loadBitmaps and loadCatImages call through it, so getInstance
     * must have run before either of them.
     */
    public static GameImages instance;
    /**
     * Assigned only in loadBitmaps; every decode and getColor reads it, so loadBitmaps must come
     * first.
     */
    public static Resources resources;
    public static Bitmap catImage, catImageAlt;
    public static Bitmap petImage, petImageAlt;
    public static Bitmap virusImage, virusImageAlt, boknyangImage, boknyangImageAlt;
    public static Bitmap mapBackground;
    /**
     * Not assigned here, yet computeLayout, loadMapBackground and loadPetImages read them, so they
     * must hold the screen size before those run.
     */
    public static int screenWidth, screenHeight;
    /**
     * petWidth and petHeight come from loadPetImages and are 0 when there is no pet; imageWidth
     * and imageHeight come from computeLayout and are the size the virus and boknyang frames are
     * scaled to.
     */
    public static int petWidth, petHeight, imageWidth, imageHeight;
    /**
     * Height divided by width of the first cat frame, set by loadCatImages.
     */
    public static float catAspect;
    /**
     * offsetX and offsetY centre the computeLayout image on screen; bottomOffset is the y at which
     * the pet's bottom edge meets the screen's bottom edge.
     */
    public static float offsetX, offsetY, bottomOffset;
    /**
     * Shared by every sprite decode here; once inSampleSize is 2, each bitmap decodes at half
     * width and half height.
     */
    public BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    /**
     * Fourteen rows of two frame ids; loadCatImages picks the row by GameDataStore.catType and
     * decodes both columns.
     */
    public static int[][] catDrawableIds =
            new int[][]{{R.drawable.cat_normal, R.drawable.cat_normal2},
                    {R.drawable.cat5_normal, R.drawable.cat5_normal2},
                    {R.drawable.cat4_normal, R.drawable.cat4_normal2},
                    {R.drawable.cat3_normal, R.drawable.cat3_normal2},
                    {R.drawable.cat2_normal, R.drawable.cat2_normal2},
                    {R.drawable.cat6_normal, R.drawable.cat6_normal2},
                    {R.drawable.cat7_normal, R.drawable.cat7_normal2},
                    {R.drawable.cat8_normal, R.drawable.cat8_normal2},
                    {R.drawable.cat9_normal, R.drawable.cat9_normal2},
                    {R.drawable.cat10_normal, R.drawable.cat10_normal2},
                    {R.drawable.cat11_normal, R.drawable.cat11_normal2},
                    {R.drawable.cat12_normal, R.drawable.cat12_normal2},
                    {R.drawable.cat13_normal, R.drawable.cat13_normal2},
                    {R.drawable.cat14_normal, R.drawable.cat14_normal2}};

    /**
     * Twenty rows of two frame ids each, in the same pair layout as catDrawableIds.
     */
    public static int[][] petDrawableIds =
            new int[][]{{R.drawable.pet_doggy_1, R.drawable.pet_doggy_2},
                    {R.drawable.pet_milgaru_1, R.drawable.pet_milgaru_2},
                    {R.drawable.pet_ant_1, R.drawable.pet_ant_2},
                    {R.drawable.pet_mininyang_1, R.drawable.pet_mininyang_2},
                    {R.drawable.pet_goss_1, R.drawable.pet_goss_2},
                    {R.drawable.pet_zzackzzack_1, R.drawable.pet_zzackzzack_2},
                    {R.drawable.pet_darknyang_1, R.drawable.pet_darknyang_2},
                    {R.drawable.pet_galtoggi_1, R.drawable.pet_galtoggi_2},
                    {R.drawable.pet_cucumber_1, R.drawable.pet_cucumber_2},
                    {R.drawable.pet_bonebone_1, R.drawable.pet_bonebone_2},
                    {R.drawable.pet_zipsa_1, R.drawable.pet_zipsa_2},
                    {R.drawable.pet_bolt_1, R.drawable.pet_bolt_2},
                    {R.drawable.pet_beebee_1, R.drawable.pet_beebee_2},
                    {R.drawable.pet_gangjung_1, R.drawable.pet_gangjung_2},
                    {R.drawable.pet_piepie_1, R.drawable.pet_piepie_2},
                    {R.drawable.pet_pogle_1, R.drawable.pet_pogle_2},
                    {R.drawable.pet_viru_1, R.drawable.pet_viru_2},
                    {R.drawable.pet_slime_1, R.drawable.pet_slime_2},
                    {R.drawable.pet_yongmabam_1, R.drawable.pet_yongmabam_2},
                    {R.drawable.pet_pinggasari_1, R.drawable.pet_pinggasari_2}};

    /**
     * Four ids read through getVirusImageRes: indices 0 and 1 are the virus frames, 2 and 3 the
     * boknyang frames.
     */
    public static int[] virusDrawableIds
            = new int[]{R.drawable.pic_virus1, R.drawable.pic_virus2, R.drawable.pic_boknyang1, R.drawable.pic_boknyang2};

    public static Paint paint = new Paint(), overlayPaint = new Paint();

    public static GameImages getInstance() {
        if (instance == null) instance = new GameImages();

        return instance;
    }

    /*
     * 이미지 로드 함수
     */
    public void loadBitmaps(Activity activity, Context context) {
        // Calls through instance below, so getInstance must already have been called.
        resources = activity.getResources();
        // When the preference is false the option is left untouched, so once it is set to 2 it
        // stays 2 for the life of this object.
        if (settings.getBooleanPref(context, "enableLowMode", false)) decodeOptions.inSampleSize = 2;
        // Frames 1 to 4 must be loaded before computeLayout, which reads virusImage's size.
        virusImage = BitmapFactory.decodeResource(resources, instance.getVirusImageRes(0), decodeOptions);
        virusImageAlt = BitmapFactory.decodeResource(resources, instance.getVirusImageRes(1), decodeOptions);
        boknyangImage = BitmapFactory.decodeResource(resources, instance.getVirusImageRes(2), decodeOptions);
        boknyangImageAlt = BitmapFactory.decodeResource(resources, instance.getVirusImageRes(3), decodeOptions);
    }

    /**
     * Reads resources, so it works only after loadBitmaps.
     */
    public int getColor(int id) { return resources.getColor(id); }

    /*
     * 펫 이미지 로드 함수
     */
    public void loadPetImages(int petType) {
        // Type 0 means no pet: the sizes become zero and the previous pet bitmaps stay in their
        // fields.
        if (petType == 0) { petWidth = 0; petHeight = 0; bottomOffset = 0; return; }
        // pets is indexed from zero, so petType 3 reads row 2; columns 5 and 6 of that row hold
        // the two frame ids.
        petImage = BitmapFactory.decodeResource(resources, gameData.pets[petType - 1][5], decodeOptions);
        petImageAlt = BitmapFactory.decodeResource(resources, gameData.pets[petType - 1][6], decodeOptions);
        try {
            petWidth = petImage.getWidth();
            petHeight = petImage.getHeight();
            // With screenHeight 1920 and a 300-pixel pet, bottomOffset is 1620. If a decode
            // returned null, the NullPointerException skips this step and the old sizes remain.
            bottomOffset = screenHeight - petHeight;
        } catch (NullPointerException e) {
            System.out.println(e.getMessage());
        }
    }

    /*
     * 배경 이미지 로드 함수
     */
    public void loadMapBackground() {
        try {
            int bgIndex;
            // Levels 1 to 9 and 11 to 13 have their own backgrounds; 10 and any other value fall
            // to map_space3.
            switch (GameDataStore.mapLevel) {
                case 1: bgIndex = R.drawable.map_grass1; break;
                case 2: bgIndex = R.drawable.map_grass2; break;
                case 3: bgIndex = R.drawable.map_grass3; break;
                case 4: bgIndex = R.drawable.map_grass4; break;
                case 5: bgIndex = R.drawable.map_sky1; break;
                case 6: bgIndex = R.drawable.map_sky2; break;
                case 7: bgIndex = R.drawable.map_sky3; break;
                case 8: bgIndex = R.drawable.map_space1; break;
                case 9: bgIndex = R.drawable.map_space2; break;
                case 11: bgIndex = R.drawable.map_space4; break;
                case 12: bgIndex = R.drawable.map_mystery1; break;
                case 13: bgIndex = R.drawable.map_mystery3; break;
                default: bgIndex = R.drawable.map_space3; break;
            }
            // Decoded without decodeOptions, so it is full resolution even in low mode, then
            // stretched to exactly the screen size whatever its aspect.
            Bitmap decoded = BitmapFactory.decodeResource(resources, bgIndex);
            int width = screenWidth;
            int height = screenHeight;
            mapBackground = Bitmap.createScaledBitmap(decoded, width, height, true);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Indices 1 to 3 map straight to their array slots; 0 and any other value give slot 0.
     */
    public final int getVirusImageRes(int index) {
        switch (index) {
            case 1: return virusDrawableIds[1];
            case 2: return virusDrawableIds[2];
            case 3: return virusDrawableIds[3];
            default: return virusDrawableIds[0];
        }
    }

    /*
     * 비율계산 함수
     */
    public void computeLayout() {
        // imageHeight is assigned before virusImage is read, so if virusImage is null only
        // imageHeight changes and the width and offsets keep their old values.
        try {
            // Integer division: with screenHeight 1920 this gives 1920 - 640 = 1280.
            imageHeight = screenHeight - screenHeight / 3;
            float aspectRatio = (float) virusImage.getHeight() / (float) virusImage.getWidth();
            // Width keeps virusImage's aspect: a 600 by 400 frame gives ratio 1.5, so height 1200
            // gives width 800.
            imageWidth = Math.round((float) imageHeight / aspectRatio);
            // Continuing the example, a frame 400 wide and 600 high gives imageWidth 853, so a
            // 1080 by 1920 screen gives offsetX 113.5 and offsetY 320.
            offsetX = ((float) screenWidth - imageWidth) / 2.0f;
            offsetY = ((float) screenHeight - imageHeight) / 2.0f;
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    public int getFlagRes(String languageCode) {
        int resource = R.drawable.flag_ko;

        // A null code throws NullPointerException at the switch; unknown codes share the "ko"
        // branch and return flag_ko.
        switch (languageCode) {
            case "ko": default:
                resource = R.drawable.flag_ko; break;
            case "en":
                resource = R.drawable.flag_en; break;
            case "ja":
                resource = R.drawable.flag_ja; break;
            case "vi":
                resource = R.drawable.flag_vi; break;
            case "zh":
                resource = R.drawable.flag_zh; break;
            case "ru":
                resource = R.drawable.flag_ru; break;
            case "de":
                resource = R.drawable.flag_de; break;
            case "fr":
                resource = R.drawable.flag_fr; break;
            case "it":
                resource = R.drawable.flag_it; break;
            case "id":
                resource = R.drawable.flag_id; break;
            case "gb":
                resource = R.drawable.flag_gb; break;
            case "au":
                resource = R.drawable.flag_au; break;
        }

        return resource;
    }

    /**
     * No range check: type must be 0 to 13 and index 0 or 1, or the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getCatRes(int type, int index) {
      return catDrawableIds[type][index];
    }

    public int getCatImageRes(int catNumber) {
        // Numbers above catCount return unknown_resource; among the rest, 1 to 13 have their own
        // image, while 0 and negatives fall to cat_image_1.
        if (catNumber > gameData.catCount) return R.drawable.unknown_resource;
        switch (catNumber) {
            case 1: return R.drawable.cat_image_5;
            case 2: return R.drawable.cat_image_4;
            case 3: return R.drawable.cat_image_3;
            case 4: return R.drawable.cat_image_2;
            case 5: return R.drawable.cat_image_6;
            case 6: return R.drawable.cat_image_7;
            case 7: return R.drawable.cat_image_8;
            case 8: return R.drawable.cat_image_9;
            case 9: return R.drawable.cat_image_10;
            case 10: return R.drawable.cat_image_11;
            case 11: return R.drawable.cat_image_12;
            case 12: return R.drawable.cat_image_13;
            case 13: return R.drawable.cat_image_14;
            default: return R.drawable.cat_image_1;
        }
    }

    /*
     * 고냥이의 크기를 조정하는 함수
     **/
    public void loadCatImages() {
        // catType is the row in catDrawableIds, so it must lie between 0 and 13.
        int catNumber = GameDataStore.catType;

        catImage = BitmapFactory.decodeResource(resources, instance.getCatRes(catNumber, 0), decodeOptions);
        catImageAlt = BitmapFactory.decodeResource(resources, instance.getCatRes(catNumber, 1), decodeOptions);

        try {
            // If the first frame failed to decode, the NullPointerException is caught and
            // catAspect keeps its old value.
            catAspect = (float) catImage.getHeight() / (float) catImage.getWidth();
        } catch (NullPointerException e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * id 0 is cat, 1 virus, 2 pet and 3 boknyang, and any other id gives catImage.
     */
    public Bitmap getScaledBitmap(boolean altFrame, int id) {
        switch (id) {
            // altFrame true returns the main frame and false returns the Alt frame.
            case 0: return (altFrame) ? catImage : catImageAlt;
            // Builds a new scaled bitmap on every call, sized from computeLayout, so computeLayout
            // must have run first.
            case 1: return Bitmap.createScaledBitmap((altFrame) ? virusImage : virusImageAlt, imageWidth, imageHeight, true);
            case 2: return (altFrame) ? petImage : petImageAlt;
            case 3: return Bitmap.createScaledBitmap((altFrame) ? boknyangImage : boknyangImageAlt, imageWidth, imageHeight, true);
            default: return catImage;
        }
    }
}
