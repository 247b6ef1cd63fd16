/*
 * Holds the game's data tables as public two-dimensional arrays, one per kind of entry, whose rows
 * are read by index and whose columns are read by position. Most cells are Android resource
 * identifiers for strings and drawables; the rest are plain numbers such as rising amounts,
 * stepped values, small codes and flags, and one table holds doubles instead of ints. Column
 * layouts differ between tables, so a column index means something only inside its own table.
 * Count fields are taken from the array lengths while the object is built, and getInstance creates
 * one shared object lazily and then keeps returning it.
 */
package app.ui;

import com.lorlanex.gonyang.R;

/**
 * No constructor is written, so the default public one runs every field initializer in textual
 * order: all the arrays first, then the count fields that read their lengths. Because that
 * constructor is public, new GameTables() still builds a second, separate set of arrays beside the
 * one getInstance hands out. The final keyword on each array makes only the reference constant;
 * cells stay writable, so a change made through the shared object is seen by every other holder of
 * it. The R.string and R.drawable values are ids generated at build time, and their numbers can
 * change from one build to the next.
 */
public class GameTables {

    /**
     * Each of the 170 rows holds seven ints: a string id, a drawable id, a stepped value, two
     * rising amounts, and two trailing cells that are zero in every row. Rows come in 17 runs of
     * ten that share one string and one drawable. For the first 100 rows the stepped value is 1 +
     * 2 × (index / 5) with integer division, so row 0 gives 1 and row 97 gives 1 + 2 × 19 = 39;
     * later runs use their own pairs, from 45 and 52 up to 160 and 170. Columns 3 and 4 never fall
     * between neighbouring rows, ending at 1,250,000,000 and 1,200,000.
     */
    public final int[][] feeds = {
            {R.string.feed_name_1, R.drawable.icon_fish_bone, 1, 250, 0, 0, 0},
            {R.string.feed_name_1, R.drawable.icon_fish_bone, 1, 500, 5, 0, 0},
            {R.string.feed_name_1, R.drawable.icon_fish_bone, 1, 750, 10, 0, 0},
            {R.string.feed_name_1, R.drawable.icon_fish_bone, 1, 1000, 15, 0, 0},
            {R.string.feed_name_1, R.drawable.icon_fish_bone, 1, 1500, 20, 0, 0},
            {R.string.feed_name_1, R.drawable.icon_fish_bone, 3, 2000, 25, 0, 0},
            {R.string.feed_name_1, R.drawable.icon_fish_bone, 3, 2500, 30, 0, 0},
            {R.string.feed_name_1, R.drawable.icon_fish_bone, 3, 3000, 35, 0, 0},
            {R.string.feed_name_1, R.drawable.icon_fish_bone, 3, 4000, 40, 0, 0},
            {R.string.feed_name_1, R.drawable.icon_fish_bone, 3, 5000, 45, 0, 0},
            {R.string.feed_name_2, R.drawable.icon_fish_1, 5, 6000, 50, 0, 0},
            {R.string.feed_name_2, R.drawable.icon_fish_1, 5, 8000, 60, 0, 0},
            {R.string.feed_name_2, R.drawable.icon_fish_1, 5, 10000, 70, 0, 0},
            {R.string.feed_name_2, R.drawable.icon_fish_1, 5, 12500, 80, 0, 0},
            {R.string.feed_name_2, R.drawable.icon_fish_1, 5, 15000, 90, 0, 0},
            {R.string.feed_name_2, R.drawable.icon_fish_1, 7, 20000, 100, 0, 0},
            {R.string.feed_name_2, R.drawable.icon_fish_1, 7, 25000, 110, 0, 0},
            {R.string.feed_name_2, R.drawable.icon_fish_1, 7, 30000, 120, 0, 0},
            {R.string.feed_name_2, R.drawable.icon_fish_1, 7, 35000, 130, 0, 0},
            {R.string.feed_name_2, R.drawable.icon_fish_1, 7, 40000, 140, 0, 0},
            {R.string.feed_name_3, R.drawable.icon_clown_fish, 9, 45000, 150, 0, 0},
            {R.string.feed_name_3, R.drawable.icon_clown_fish, 9, 50000, 170, 0, 0},
            {R.string.feed_name_3, R.drawable.icon_clown_fish, 9, 60000, 190, 0, 0},
            {R.string.feed_name_3, R.drawable.icon_clown_fish, 9, 70000, 210, 0, 0},
            {R.string.feed_name_3, R.drawable.icon_clown_fish, 9, 80000, 230, 0, 0},
            {R.string.feed_name_3, R.drawable.icon_clown_fish, 11, 90000, 250, 0, 0},
            {R.string.feed_name_3, R.drawable.icon_clown_fish, 11, 100000, 270, 0, 0},
            {R.string.feed_name_3, R.drawable.icon_clown_fish, 11, 120000, 300, 0, 0},
            {R.string.feed_name_3, R.drawable.icon_clown_fish, 11, 140000, 330, 0, 0},
            {R.string.feed_name_3, R.drawable.icon_clown_fish, 11, 160000, 360, 0, 0},
            {R.string.feed_name_4, R.drawable.icon_octopus, 13, 180000, 390, 0, 0},
            {R.string.feed_name_4, R.drawable.icon_octopus, 13, 200000, 430, 0, 0},
            {R.string.feed_name_4, R.drawable.icon_octopus, 13, 220000, 470, 0, 0},
            {R.string.feed_name_4, R.drawable.icon_octopus, 13, 240000, 510, 0, 0},
            {R.string.feed_name_4, R.drawable.icon_octopus, 13, 260000, 550, 0, 0},
            {R.string.feed_name_4, R.drawable.icon_octopus, 15, 280000, 600, 0, 0},
            {R.string.feed_name_4, R.drawable.icon_octopus, 15, 300000, 650, 0, 0},
            {R.string.feed_name_4, R.drawable.icon_octopus, 15, 330000, 700, 0, 0},
            {R.string.feed_name_4, R.drawable.icon_octopus, 15, 360000, 750, 0, 0},
            {R.string.feed_name_4, R.drawable.icon_octopus, 15, 390000, 800, 0, 0},
            {R.string.feed_name_5, R.drawable.icon_whale, 17, 420000, 850, 0, 0},
            {R.string.feed_name_5, R.drawable.icon_whale, 17, 450000, 900, 0, 0},
            {R.string.feed_name_5, R.drawable.icon_whale, 17, 480000, 950, 0, 0},
            {R.string.feed_name_5, R.drawable.icon_whale, 17, 510000, 1000, 0, 0},
            {R.string.feed_name_5, R.drawable.icon_whale, 17, 550000, 1250, 0, 0},
            {R.string.feed_name_5, R.drawable.icon_whale, 19, 600000, 1500, 0, 0},
            {R.string.feed_name_5, R.drawable.icon_whale, 19, 650000, 1750, 0, 0},
            {R.string.feed_name_5, R.drawable.icon_whale, 19, 700000, 2000, 0, 0},
            {R.string.feed_name_5, R.drawable.icon_whale, 19, 750000, 2250, 0, 0},
            {R.string.feed_name_5, R.drawable.icon_whale, 19, 800000, 2500, 0, 0},
            {R.string.feed_name_6, R.drawable.icon_eggs, 21, 850000, 2750, 0, 0},
            {R.string.feed_name_6, R.drawable.icon_eggs, 21, 900000, 3000, 0, 0},
            {R.string.feed_name_6, R.drawable.icon_eggs, 21, 950000, 3250, 0, 0},
            {R.string.feed_name_6, R.drawable.icon_eggs, 21, 1000000, 3500, 0, 0},
            {R.string.feed_name_6, R.drawable.icon_eggs, 21, 1100000, 3750, 0, 0},
            {R.string.feed_name_6, R.drawable.icon_eggs, 23, 1200000, 4000, 0, 0},
            {R.string.feed_name_6, R.drawable.icon_eggs, 23, 1300000, 4500, 0, 0},
            {R.string.feed_name_6, R.drawable.icon_eggs, 23, 1400000, 5000, 0, 0},
            {R.string.feed_name_6, R.drawable.icon_eggs, 23, 1500000, 5500, 0, 0},
            {R.string.feed_name_6, R.drawable.icon_eggs, 23, 1700000, 6000, 0, 0},
            {R.string.feed_name_7, R.drawable.icon_feed, 25, 1900000, 6500, 0, 0},
            {R.string.feed_name_7, R.drawable.icon_feed, 25, 2100000, 7000, 0, 0},
            {R.string.feed_name_7, R.drawable.icon_feed, 25, 2300000, 8000, 0, 0},
            {R.string.feed_name_7, R.drawable.icon_feed, 25, 2500000, 9000, 0, 0},
            {R.string.feed_name_7, R.drawable.icon_feed, 25, 3000000, 10000, 0, 0},
            {R.string.feed_name_7, R.drawable.icon_feed, 27, 3500000, 11000, 0, 0},
            {R.string.feed_name_7, R.drawable.icon_feed, 27, 4000000, 12000, 0, 0},
            {R.string.feed_name_7, R.drawable.icon_feed, 27, 4500000, 13000, 0, 0},
            {R.string.feed_name_7, R.drawable.icon_feed, 27, 5000000, 14000, 0, 0},
            {R.string.feed_name_7, R.drawable.icon_feed, 27, 6000000, 15000, 0, 0},
            {R.string.feed_name_8, R.drawable.icon_gum, 29, 7000000, 16000, 0, 0},
            {R.string.feed_name_8, R.drawable.icon_gum, 29, 8000000, 17000, 0, 0},
            {R.string.feed_name_8, R.drawable.icon_gum, 29, 9000000, 18000, 0, 0},
            {R.string.feed_name_8, R.drawable.icon_gum, 29, 11000000, 19000, 0, 0},
            {R.string.feed_name_8, R.drawable.icon_gum, 29, 12000000, 20000, 0, 0},
            {R.string.feed_name_8, R.drawable.icon_gum, 31, 13000000, 22000, 0, 0},
            {R.string.feed_name_8, R.drawable.icon_gum, 31, 14000000, 24000, 0, 0},
            {R.string.feed_name_8, R.drawable.icon_gum, 31, 15000000, 26000, 0, 0},
            {R.string.feed_name_8, R.drawable.icon_gum, 31, 16000000, 28000, 0, 0},
            {R.string.feed_name_8, R.drawable.icon_gum, 31, 17000000, 30000, 0, 0},
            {R.string.feed_name_9, R.drawable.icon_chicken, 33, 18000000, 32000, 0, 0},
            {R.string.feed_name_9, R.drawable.icon_chicken, 33, 19000000, 34000, 0, 0},
            {R.string.feed_name_9, R.drawable.icon_chicken, 33, 20000000, 36000, 0, 0},
            {R.string.feed_name_9, R.drawable.icon_chicken, 33, 21000000, 38000, 0, 0},
            {R.string.feed_name_9, R.drawable.icon_chicken, 33, 22000000, 40000, 0, 0},
            {R.string.feed_name_9, R.drawable.icon_chicken, 35, 23000000, 43000, 0, 0},
            {R.string.feed_name_9, R.drawable.icon_chicken, 35, 24000000, 46000, 0, 0},
            {R.string.feed_name_9, R.drawable.icon_chicken, 35, 25000000, 49000, 0, 0},
            {R.string.feed_name_9, R.drawable.icon_chicken, 35, 27000000, 52000, 0, 0},
            {R.string.feed_name_9, R.drawable.icon_chicken, 35, 29000000, 55000, 0, 0},
            {R.string.feed_name_10, R.drawable.icon_milk, 37, 31000000, 59000, 0, 0},
            {R.string.feed_name_10, R.drawable.icon_milk, 37, 33000000, 63000, 0, 0},
            {R.string.feed_name_10, R.drawable.icon_milk, 37, 35000000, 67000, 0, 0},
            {R.string.feed_name_10, R.drawable.icon_milk, 37, 37000000, 71000, 0, 0},
            {R.string.feed_name_10, R.drawable.icon_milk, 37, 39000000, 75000, 0, 0},
            {R.string.feed_name_10, R.drawable.icon_milk, 39, 42000000, 79000, 0, 0},
            {R.string.feed_name_10, R.drawable.icon_milk, 39, 45000000, 84000, 0, 0},
            {R.string.feed_name_10, R.drawable.icon_milk, 39, 48000000, 89000, 0, 0},
            {R.string.feed_name_10, R.drawable.icon_milk, 39, 51000000, 94000, 0, 0},
            {R.string.feed_name_10, R.drawable.icon_milk, 39, 55000000, 100000, 0, 0},
            {R.string.feed_name_11, R.drawable.icon_milk_banana, 45, 59000000, 110000, 0, 0},
            {R.string.feed_name_11, R.drawable.icon_milk_banana, 45, 63000000, 120000, 0, 0},
            {R.string.feed_name_11, R.drawable.icon_milk_banana, 45, 67000000, 130000, 0, 0},
            {R.string.feed_name_11, R.drawable.icon_milk_banana, 45, 71000000, 140000, 0, 0},
            {R.string.feed_name_11, R.drawable.icon_milk_banana, 45, 76000000, 150000, 0, 0},
            {R.string.feed_name_11, R.drawable.icon_milk_banana, 52, 81000000, 160000, 0, 0},
            {R.string.feed_name_11, R.drawable.icon_milk_banana, 52, 86000000, 170000, 0, 0},
            {R.string.feed_name_11, R.drawable.icon_milk_banana, 52, 91000000, 180000, 0, 0},
            {R.string.feed_name_11, R.drawable.icon_milk_banana, 52, 96000000, 190000, 0, 0},
            {R.string.feed_name_11, R.drawable.icon_milk_banana, 52, 100000000, 200000, 0, 0},
            {R.string.feed_name_12, R.drawable.icon_superdrink, 60, 110000000, 210000, 0, 0},
            {R.string.feed_name_12, R.drawable.icon_superdrink, 60, 120000000, 220000, 0, 0},
            {R.string.feed_name_12, R.drawable.icon_superdrink, 60, 130000000, 230000, 0, 0},
            {R.string.feed_name_12, R.drawable.icon_superdrink, 60, 140000000, 240000, 0, 0},
            {R.string.feed_name_12, R.drawable.icon_superdrink, 60, 150000000, 250000, 0, 0},
            {R.string.feed_name_12, R.drawable.icon_superdrink, 70, 160000000, 260000, 0, 0},
            {R.string.feed_name_12, R.drawable.icon_superdrink, 70, 170000000, 270000, 0, 0},
            {R.string.feed_name_12, R.drawable.icon_superdrink, 70, 180000000, 280000, 0, 0},
            {R.string.feed_name_12, R.drawable.icon_superdrink, 70, 190000000, 290000, 0, 0},
            {R.string.feed_name_12, R.drawable.icon_superdrink, 70, 200000000, 300000, 0, 0},
            {R.string.feed_name_13, R.drawable.icon_cucumber, 80, 210000000, 310000, 0, 0},
            {R.string.feed_name_13, R.drawable.icon_cucumber, 80, 220000000, 320000, 0, 0},
            {R.string.feed_name_13, R.drawable.icon_cucumber, 80, 230000000, 330000, 0, 0},
            {R.string.feed_name_13, R.drawable.icon_cucumber, 80, 240000000, 340000, 0, 0},
            {R.string.feed_name_13, R.drawable.icon_cucumber, 80, 250000000, 350000, 0, 0},
            {R.string.feed_name_13, R.drawable.icon_cucumber, 90, 260000000, 360000, 0, 0},
            {R.string.feed_name_13, R.drawable.icon_cucumber, 90, 270000000, 370000, 0, 0},
            {R.string.feed_name_13, R.drawable.icon_cucumber, 90, 280000000, 380000, 0, 0},
            {R.string.feed_name_13, R.drawable.icon_cucumber, 90, 290000000, 390000, 0, 0},
            {R.string.feed_name_13, R.drawable.icon_cucumber, 90, 300000000, 400000, 0, 0},
            {R.string.feed_name_14, R.drawable.icon_apple, 100, 310000000, 410000, 0, 0},
            {R.string.feed_name_14, R.drawable.icon_apple, 100, 320000000, 420000, 0, 0},
            {R.string.feed_name_14, R.drawable.icon_apple, 100, 330000000, 430000, 0, 0},
            {R.string.feed_name_14, R.drawable.icon_apple, 100, 340000000, 440000, 0, 0},
            {R.string.feed_name_14, R.drawable.icon_apple, 100, 350000000, 450000, 0, 0},
            {R.string.feed_name_14, R.drawable.icon_apple, 110, 360000000, 460000, 0, 0},
            {R.string.feed_name_14, R.drawable.icon_apple, 110, 370000000, 470000, 0, 0},
            {R.string.feed_name_14, R.drawable.icon_apple, 110, 380000000, 480000, 0, 0},
            {R.string.feed_name_14, R.drawable.icon_apple, 110, 390000000, 490000, 0, 0},
            {R.string.feed_name_14, R.drawable.icon_apple, 110, 400000000, 500000, 0, 0},
            {R.string.feed_name_15, R.drawable.icon_catnip, 120, 420000000, 510000, 0, 0},
            {R.string.feed_name_15, R.drawable.icon_catnip, 120, 440000000, 520000, 0, 0},
            {R.string.feed_name_15, R.drawable.icon_catnip, 120, 460000000, 530000, 0, 0},
            {R.string.feed_name_15, R.drawable.icon_catnip, 120, 480000000, 540000, 0, 0},
            {R.string.feed_name_15, R.drawable.icon_catnip, 120, 500000000, 550000, 0, 0},
            {R.string.feed_name_15, R.drawable.icon_catnip, 130, 520000000, 560000, 0, 0},
            {R.string.feed_name_15, R.drawable.icon_catnip, 130, 540000000, 570000, 0, 0},
            {R.string.feed_name_15, R.drawable.icon_catnip, 130, 560000000, 580000, 0, 0},
            {R.string.feed_name_15, R.drawable.icon_catnip, 130, 580000000, 590000, 0, 0},
            {R.string.feed_name_15, R.drawable.icon_catnip, 130, 600000000, 600000, 0, 0},
            {R.string.feed_name_16, R.drawable.icon_watermelon, 140, 620000000, 620000, 0, 0},
            {R.string.feed_name_16, R.drawable.icon_watermelon, 140, 640000000, 640000, 0, 0},
            {R.string.feed_name_16, R.drawable.icon_watermelon, 140, 660000000, 660000, 0, 0},
            {R.string.feed_name_16, R.drawable.icon_watermelon, 140, 680000000, 680000, 0, 0},
            {R.string.feed_name_16, R.drawable.icon_watermelon, 140, 700000000, 700000, 0, 0},
            {R.string.feed_name_16, R.drawable.icon_watermelon, 150, 720000000, 720000, 0, 0},
            {R.string.feed_name_16, R.drawable.icon_watermelon, 150, 740000000, 740000, 0, 0},
            {R.string.feed_name_16, R.drawable.icon_watermelon, 150, 760000000, 760000, 0, 0},
            {R.string.feed_name_16, R.drawable.icon_watermelon, 150, 780000000, 780000, 0, 0},
            {R.string.feed_name_16, R.drawable.icon_watermelon, 150, 800000000, 800000, 0, 0},
            {R.string.feed_name_17, R.drawable.icon_cake, 160, 840000000, 830000, 0, 0},
            {R.string.feed_name_17, R.drawable.icon_cake, 160, 880000000, 860000, 0, 0},
            {R.string.feed_name_17, R.drawable.icon_cake, 160, 920000000, 890000, 0, 0},
            {R.string.feed_name_17, R.drawable.icon_cake, 160, 960000000, 920000, 0, 0},
            {R.string.feed_name_17, R.drawable.icon_cake, 160, 1000000000, 950000, 0, 0},
            {R.string.feed_name_17, R.drawable.icon_cake, 170, 1050000000, 1000000, 0, 0},
            {R.string.feed_name_17, R.drawable.icon_cake, 170, 1100000000, 1050000, 0, 0},
            {R.string.feed_name_17, R.drawable.icon_cake, 170, 1150000000, 1100000, 0, 0},
            {R.string.feed_name_17, R.drawable.icon_cake, 170, 1200000000, 1150000, 0, 0},
            {R.string.feed_name_17, R.drawable.icon_cake, 170, 1250000000, 1200000, 0, 0},};

    /**
     * Seventy rows in the same seven-int shape, in seven runs of ten with a shared string and
     * drawable, but here the last column is filled: column 6 equals 1 + 3 × index, so row 0 holds
     * 1, row 1 holds 4 and row 69 holds 1 + 207 = 208, while column 5 stays zero throughout.
     * Column 2 follows the same 1 + 2 × (index / 5) rule as the first 100 feed rows and ends at
     * 27. Column 3 rises from 100 to 550,000,000 and column 4 from 0 to 1,100,000, climbing by
     * 100,000 a row across the last run.
     */
    public final int[][] wallets = {
            {R.string.wallet_name_1, R.drawable.icon_piggybank, 1, 100, 0, 0, 1},
            {R.string.wallet_name_1, R.drawable.icon_piggybank, 1, 1000, 60, 0, 4},
            {R.string.wallet_name_1, R.drawable.icon_piggybank, 1, 5000, 120, 0, 7},
            {R.string.wallet_name_1, R.drawable.icon_piggybank, 1, 10000, 180, 0, 10},
            {R.string.wallet_name_1, R.drawable.icon_piggybank, 1, 25000, 240, 0, 13},
            {R.string.wallet_name_1, R.drawable.icon_piggybank, 3, 50000, 300, 0, 16},
            {R.string.wallet_name_1, R.drawable.icon_piggybank, 3, 75000, 360, 0, 19},
            {R.string.wallet_name_1, R.drawable.icon_piggybank, 3, 100000, 420, 0, 22},
            {R.string.wallet_name_1, R.drawable.icon_piggybank, 3, 150000, 480, 0, 25},
            {R.string.wallet_name_1, R.drawable.icon_piggybank, 3, 200000, 540, 0, 28},
            {R.string.wallet_name_2, R.drawable.icon_store, 5, 250000, 600, 0, 31},
            {R.string.wallet_name_2, R.drawable.icon_store, 5, 300000, 700, 0, 34},
            {R.string.wallet_name_2, R.drawable.icon_store, 5, 350000, 800, 0, 37},
            {R.string.wallet_name_2, R.drawable.icon_store, 5, 400000, 900, 0, 40},
            {R.string.wallet_name_2, R.drawable.icon_store, 5, 450000, 1000, 0, 43},
            {R.string.wallet_name_2, R.drawable.icon_store, 7, 500000, 1200, 0, 46},
            {R.string.wallet_name_2, R.drawable.icon_store, 7, 600000, 1500, 0, 49},
            {R.string.wallet_name_2, R.drawable.icon_store, 7, 700000, 1800, 0, 52},
            {R.string.wallet_name_2, R.drawable.icon_store, 7, 800000, 2200, 0, 55},
            {R.string.wallet_name_2, R.drawable.icon_store, 7, 900000, 2600, 0, 58},
            {R.string.wallet_name_3, R.drawable.icon_magnet, 9, 1000000, 3000, 0, 61},
            {R.string.wallet_name_3, R.drawable.icon_magnet, 9, 2000000, 3500, 0, 64},
            {R.string.wallet_name_3, R.drawable.icon_magnet, 9, 3000000, 4000, 0, 67},
            {R.string.wallet_name_3, R.drawable.icon_magnet, 9, 4000000, 4500, 0, 70},
            {R.string.wallet_name_3, R.drawable.icon_magnet, 9, 5000000, 5000, 0, 73},
            {R.string.wallet_name_3, R.drawable.icon_magnet, 11, 6000000, 6000, 0, 76},
            {R.string.wallet_name_3, R.drawable.icon_magnet, 11, 7000000, 7000, 0, 79},
            {R.string.wallet_name_3, R.drawable.icon_magnet, 11, 8000000, 8000, 0, 82},
            {R.string.wallet_name_3, R.drawable.icon_magnet, 11, 9000000, 9000, 0, 85},
            {R.string.wallet_name_3, R.drawable.icon_magnet, 11, 10000000, 10000, 0, 88},
            {R.string.wallet_name_4, R.drawable.icon_vacuum, 13, 15000000, 12000, 0, 91},
            {R.string.wallet_name_4, R.drawable.icon_vacuum, 13, 20000000, 14000, 0, 94},
            {R.string.wallet_name_4, R.drawable.icon_vacuum, 13, 25000000, 16000, 0, 97},
            {R.string.wallet_name_4, R.drawable.icon_vacuum, 13, 30000000, 18000, 0, 100},
            {R.string.wallet_name_4, R.drawable.icon_vacuum, 13, 35000000, 20000, 0, 103},
            {R.string.wallet_name_4, R.drawable.icon_vacuum, 15, 40000000, 22000, 0, 106},
            {R.string.wallet_name_4, R.drawable.icon_vacuum, 15, 45000000, 24000, 0, 109},
            {R.string.wallet_name_4, R.drawable.icon_vacuum, 15, 50000000, 26000, 0, 112},
            {R.string.wallet_name_4, R.drawable.icon_vacuum, 15, 55000000, 28000, 0, 115},
            {R.string.wallet_name_4, R.drawable.icon_vacuum, 15, 60000000, 30000, 0, 118},
            {R.string.wallet_name_5, R.drawable.icon_stock, 17, 65000000, 32000, 0, 121},
            {R.string.wallet_name_5, R.drawable.icon_stock, 17, 70000000, 34000, 0, 124},
            {R.string.wallet_name_5, R.drawable.icon_stock, 17, 75000000, 36000, 0, 127},
            {R.string.wallet_name_5, R.drawable.icon_stock, 17, 80000000, 38000, 0, 130},
            {R.string.wallet_name_5, R.drawable.icon_stock, 17, 85000000, 40000, 0, 133},
            {R.string.wallet_name_5, R.drawable.icon_stock, 19, 90000000, 42000, 0, 136},
            {R.string.wallet_name_5, R.drawable.icon_stock, 19, 95000000, 44000, 0, 139},
            {R.string.wallet_name_5, R.drawable.icon_stock, 19, 100000000, 46000, 0, 142},
            {R.string.wallet_name_5, R.drawable.icon_stock, 19, 110000000, 48000, 0, 145},
            {R.string.wallet_name_5, R.drawable.icon_stock, 19, 120000000, 50000, 0, 148},
            {R.string.wallet_name_6, R.drawable.icon_satellite, 21, 130000000, 55000, 0, 151},
            {R.string.wallet_name_6, R.drawable.icon_satellite, 21, 140000000, 60000, 0, 154},
            {R.string.wallet_name_6, R.drawable.icon_satellite, 21, 150000000, 65000, 0, 157},
            {R.string.wallet_name_6, R.drawable.icon_satellite, 21, 160000000, 70000, 0, 160},
            {R.string.wallet_name_6, R.drawable.icon_satellite, 21, 170000000, 75000, 0, 163},
            {R.string.wallet_name_6, R.drawable.icon_satellite, 23, 180000000, 80000, 0, 166},
            {R.string.wallet_name_6, R.drawable.icon_satellite, 23, 190000000, 85000, 0, 169},
            {R.string.wallet_name_6, R.drawable.icon_satellite, 23, 200000000, 90000, 0, 172},
            {R.string.wallet_name_6, R.drawable.icon_satellite, 23, 220000000, 95000, 0, 175},
            {R.string.wallet_name_6, R.drawable.icon_satellite, 23, 240000000, 100000, 0, 178},
            {R.string.wallet_name_7, R.drawable.icon_spaceship, 25, 260000000, 200000, 0, 181},
            {R.string.wallet_name_7, R.drawable.icon_spaceship, 25, 280000000, 300000, 0, 184},
            {R.string.wallet_name_7, R.drawable.icon_spaceship, 25, 300000000, 400000, 0, 187},
            {R.string.wallet_name_7, R.drawable.icon_spaceship, 25, 330000000, 500000, 0, 190},
            {R.string.wallet_name_7, R.drawable.icon_spaceship, 25, 360000000, 600000, 0, 193},
            {R.string.wallet_name_7, R.drawable.icon_spaceship, 27, 390000000, 700000, 0, 196},
            {R.string.wallet_name_7, R.drawable.icon_spaceship, 27, 430000000, 800000, 0, 199},
            {R.string.wallet_name_7, R.drawable.icon_spaceship, 27, 470000000, 900000, 0, 202},
            {R.string.wallet_name_7, R.drawable.icon_spaceship, 27, 510000000, 1000000, 0, 205},
            {R.string.wallet_name_7, R.drawable.icon_spaceship, 27, 550000000, 1100000, 0, 208},
    };

    /**
     * The 180 rows keep the seven-int shape in 18 runs of ten; each run has its own string id, yet
     * every row points at the same drawable. Column 2 follows 1 + 3 × (index / 5): rows 0 to 4
     * give 1, rows 5 to 9 give 4, and rows 175 to 179 give 1 + 3 × 35 = 106. Columns 5 and 6 are
     * always zero. Column 3 ends at 2,000,000,000, the largest int in this class and only
     * 147,483,647 below Integer.MAX_VALUE, so adding two such values or doubling one in int
     * arithmetic wraps to a negative result.
     */
    public final int[][] touchUpgrades = {
            {R.string.touch_name_1, R.drawable.icon_touch, 1, 150, 0, 0, 0},
            {R.string.touch_name_1, R.drawable.icon_touch, 1, 300, 15, 0, 0},
            {R.string.touch_name_1, R.drawable.icon_touch, 1, 500, 30, 0, 0},
            {R.string.touch_name_1, R.drawable.icon_touch, 1, 1000, 50, 0, 0},
            {R.string.touch_name_1, R.drawable.icon_touch, 1, 2500, 70, 0, 0},
            {R.string.touch_name_1, R.drawable.icon_touch, 4, 5000, 100, 0, 0},
            {R.string.touch_name_1, R.drawable.icon_touch, 4, 7500, 150, 0, 0},
            {R.string.touch_name_1, R.drawable.icon_touch, 4, 10000, 200, 0, 0},
            {R.string.touch_name_1, R.drawable.icon_touch, 4, 11000, 250, 0, 0},
            {R.string.touch_name_1, R.drawable.icon_touch, 4, 12000, 300, 0, 0},
            {R.string.touch_name_2, R.drawable.icon_touch, 7, 13000, 350, 0, 0},
            {R.string.touch_name_2, R.drawable.icon_touch, 7, 14000, 400, 0, 0},
            {R.string.touch_name_2, R.drawable.icon_touch, 7, 15000, 450, 0, 0},
            {R.string.touch_name_2, R.drawable.icon_touch, 7, 16000, 500, 0, 0},
            {R.string.touch_name_2, R.drawable.icon_touch, 7, 17000, 550, 0, 0},
            {R.string.touch_name_2, R.drawable.icon_touch, 10, 18000, 600, 0, 0},
            {R.string.touch_name_2, R.drawable.icon_touch, 10, 19000, 650, 0, 0},
            {R.string.touch_name_2, R.drawable.icon_touch, 10, 20000, 700, 0, 0},
            {R.string.touch_name_2, R.drawable.icon_touch, 10, 22000, 750, 0, 0},
            {R.string.touch_name_2, R.drawable.icon_touch, 10, 24000, 800, 0, 0},
            {R.string.touch_name_3, R.drawable.icon_touch, 13, 26000, 850, 0, 0},
            {R.string.touch_name_3, R.drawable.icon_touch, 13, 28000, 900, 0, 0},
            {R.string.touch_name_3, R.drawable.icon_touch, 13, 30000, 950, 0, 0},
            {R.string.touch_name_3, R.drawable.icon_touch, 13, 33000, 1000, 0, 0},
            {R.string.touch_name_3, R.drawable.icon_touch, 13, 36000, 1100, 0, 0},
            {R.string.touch_name_3, R.drawable.icon_touch, 16, 39000, 1200, 0, 0},
            {R.string.touch_name_3, R.drawable.icon_touch, 16, 43000, 1300, 0, 0},
            {R.string.touch_name_3, R.drawable.icon_touch, 16, 47000, 1400, 0, 0},
            {R.string.touch_name_3, R.drawable.icon_touch, 16, 51000, 1500, 0, 0},
            {R.string.touch_name_3, R.drawable.icon_touch, 16, 55000, 1600, 0, 0},
            {R.string.touch_name_4, R.drawable.icon_touch, 19, 60000, 1700, 0, 0},
            {R.string.touch_name_4, R.drawable.icon_touch, 19, 65000, 1800, 0, 0},
            {R.string.touch_name_4, R.drawable.icon_touch, 19, 70000, 1900, 0, 0},
            {R.string.touch_name_4, R.drawable.icon_touch, 19, 75000, 2000, 0, 0},
            {R.string.touch_name_4, R.drawable.icon_touch, 19, 80000, 2100, 0, 0},
            {R.string.touch_name_4, R.drawable.icon_touch, 22, 90000, 2200, 0, 0},
            {R.string.touch_name_4, R.drawable.icon_touch, 22, 100000, 2300, 0, 0},
            {R.string.touch_name_4, R.drawable.icon_touch, 22, 110000, 2400, 0, 0},
            {R.string.touch_name_4, R.drawable.icon_touch, 22, 120000, 2500, 0, 0},
            {R.string.touch_name_4, R.drawable.icon_touch, 22, 130000, 2600, 0, 0},
            {R.string.touch_name_5, R.drawable.icon_touch, 25, 140000, 2700, 0, 0},
            {R.string.touch_name_5, R.drawable.icon_touch, 25, 150000, 2800, 0, 0},
            {R.string.touch_name_5, R.drawable.icon_touch, 25, 160000, 2900, 0, 0},
            {R.string.touch_name_5, R.drawable.icon_touch, 25, 170000, 3000, 0, 0},
            {R.string.touch_name_5, R.drawable.icon_touch, 25, 180000, 3100, 0, 0},
            {R.string.touch_name_5, R.drawable.icon_touch, 28, 190000, 3300, 0, 0},
            {R.string.touch_name_5, R.drawable.icon_touch, 28, 200000, 3500, 0, 0},
            {R.string.touch_name_5, R.drawable.icon_touch, 28, 220000, 3700, 0, 0},
            {R.string.touch_name_5, R.drawable.icon_touch, 28, 240000, 3900, 0, 0},
            {R.string.touch_name_5, R.drawable.icon_touch, 28, 260000, 4100, 0, 0},
            {R.string.touch_name_6, R.drawable.icon_touch, 31, 280000, 4300, 0, 0},
            {R.string.touch_name_6, R.drawable.icon_touch, 31, 300000, 4500, 0, 0},
            {R.string.touch_name_6, R.drawable.icon_touch, 31, 330000, 4700, 0, 0},
            {R.string.touch_name_6, R.drawable.icon_touch, 31, 360000, 4900, 0, 0},
            {R.string.touch_name_6, R.drawable.icon_touch, 31, 390000, 5200, 0, 0},
            {R.string.touch_name_6, R.drawable.icon_touch, 34, 420000, 5500, 0, 0},
            {R.string.touch_name_6, R.drawable.icon_touch, 34, 450000, 5800, 0, 0},
            {R.string.touch_name_6, R.drawable.icon_touch, 34, 490000, 6100, 0, 0},
            {R.string.touch_name_6, R.drawable.icon_touch, 34, 530000, 6400, 0, 0},
            {R.string.touch_name_6, R.drawable.icon_touch, 34, 570000, 6700, 0, 0},
            {R.string.touch_name_7, R.drawable.icon_touch, 37, 610000, 7000, 0, 0},
            {R.string.touch_name_7, R.drawable.icon_touch, 37, 650000, 7400, 0, 0},
            {R.string.touch_name_7, R.drawable.icon_touch, 37, 700000, 7800, 0, 0},
            {R.string.touch_name_7, R.drawable.icon_touch, 37, 750000, 8200, 0, 0},
            {R.string.touch_name_7, R.drawable.icon_touch, 37, 800000, 8600, 0, 0},
            {R.string.touch_name_7, R.drawable.icon_touch, 40, 850000, 9000, 0, 0},
            {R.string.touch_name_7, R.drawable.icon_touch, 40, 900000, 9500, 0, 0},
            {R.string.touch_name_7, R.drawable.icon_touch, 40, 1000000, 10000, 0, 0},
            {R.string.touch_name_7, R.drawable.icon_touch, 40, 1100000, 11000, 0, 0},
            {R.string.touch_name_7, R.drawable.icon_touch, 40, 1200000, 12000, 0, 0},
            {R.string.touch_name_8, R.drawable.icon_touch, 43, 1300000, 13000, 0, 0},
            {R.string.touch_name_8, R.drawable.icon_touch, 43, 1400000, 14000, 0, 0},
            {R.string.touch_name_8, R.drawable.icon_touch, 43, 1500000, 15000, 0, 0},
            {R.string.touch_name_8, R.drawable.icon_touch, 43, 1600000, 16000, 0, 0},
            {R.string.touch_name_8, R.drawable.icon_touch, 43, 1700000, 17000, 0, 0},
            {R.string.touch_name_8, R.drawable.icon_touch, 46, 1800000, 18000, 0, 0},
            {R.string.touch_name_8, R.drawable.icon_touch, 46, 1900000, 19000, 0, 0},
            {R.string.touch_name_8, R.drawable.icon_touch, 46, 2000000, 20000, 0, 0},
            {R.string.touch_name_8, R.drawable.icon_touch, 46, 2100000, 21000, 0, 0},
            {R.string.touch_name_8, R.drawable.icon_touch, 46, 2200000, 22000, 0, 0},
            {R.string.touch_name_9, R.drawable.icon_touch, 49, 2300000, 23000, 0, 0},
            {R.string.touch_name_9, R.drawable.icon_touch, 49, 2400000, 24000, 0, 0},
            {R.string.touch_name_9, R.drawable.icon_touch, 49, 2500000, 25000, 0, 0},
            {R.string.touch_name_9, R.drawable.icon_touch, 49, 2600000, 26000, 0, 0},
            {R.string.touch_name_9, R.drawable.icon_touch, 49, 2700000, 27000, 0, 0},
            {R.string.touch_name_9, R.drawable.icon_touch, 52, 2800000, 28000, 0, 0},
            {R.string.touch_name_9, R.drawable.icon_touch, 52, 2900000, 29000, 0, 0},
            {R.string.touch_name_9, R.drawable.icon_touch, 52, 3000000, 30000, 0, 0},
            {R.string.touch_name_9, R.drawable.icon_touch, 52, 3300000, 31000, 0, 0},
            {R.string.touch_name_9, R.drawable.icon_touch, 52, 3600000, 32000, 0, 0},
            {R.string.touch_name_10, R.drawable.icon_touch, 55, 3900000, 33000, 0, 0},
            {R.string.touch_name_10, R.drawable.icon_touch, 55, 4200000, 34000, 0, 0},
            {R.string.touch_name_10, R.drawable.icon_touch, 55, 4500000, 35000, 0, 0},
            {R.string.touch_name_10, R.drawable.icon_touch, 55, 4800000, 36000, 0, 0},
            {R.string.touch_name_10, R.drawable.icon_touch, 55, 5100000, 37000, 0, 0},
            {R.string.touch_name_10, R.drawable.icon_touch, 58, 5400000, 38000, 0, 0},
            {R.string.touch_name_10, R.drawable.icon_touch, 58, 5700000, 39000, 0, 0},
            {R.string.touch_name_10, R.drawable.icon_touch, 58, 6000000, 40000, 0, 0},
            {R.string.touch_name_10, R.drawable.icon_touch, 58, 6400000, 42000, 0, 0},
            {R.string.touch_name_10, R.drawable.icon_touch, 58, 6800000, 44000, 0, 0},
            {R.string.touch_name_11, R.drawable.icon_touch, 61, 7200000, 46000, 0, 0},
            {R.string.touch_name_11, R.drawable.icon_touch, 61, 7600000, 48000, 0, 0},
            {R.string.touch_name_11, R.drawable.icon_touch, 61, 8000000, 50000, 0, 0},
            {R.string.touch_name_11, R.drawable.icon_touch, 61, 8500000, 53000, 0, 0},
            {R.string.touch_name_11, R.drawable.icon_touch, 61, 9000000, 56000, 0, 0},
            {R.string.touch_name_11, R.drawable.icon_touch, 64, 9500000, 59000, 0, 0},
            {R.string.touch_name_11, R.drawable.icon_touch, 64, 10000000, 63000, 0, 0},
            {R.string.touch_name_11, R.drawable.icon_touch, 64, 11000000, 67000, 0, 0},
            {R.string.touch_name_11, R.drawable.icon_touch, 64, 12000000, 71000, 0, 0},
            {R.string.touch_name_11, R.drawable.icon_touch, 64, 13000000, 75000, 0, 0},
            {R.string.touch_name_12, R.drawable.icon_touch, 67, 14000000, 79000, 0, 0},
            {R.string.touch_name_12, R.drawable.icon_touch, 67, 15000000, 84000, 0, 0},
            {R.string.touch_name_12, R.drawable.icon_touch, 67, 16000000, 89000, 0, 0},
            {R.string.touch_name_12, R.drawable.icon_touch, 67, 17000000, 94000, 0, 0},
            {R.string.touch_name_12, R.drawable.icon_touch, 67, 18000000, 100000, 0, 0},
            {R.string.touch_name_12, R.drawable.icon_touch, 70, 19000000, 110000, 0, 0},
            {R.string.touch_name_12, R.drawable.icon_touch, 70, 20000000, 120000, 0, 0},
            {R.string.touch_name_12, R.drawable.icon_touch, 70, 21000000, 130000, 0, 0},
            {R.string.touch_name_12, R.drawable.icon_touch, 70, 22000000, 140000, 0, 0},
            {R.string.touch_name_12, R.drawable.icon_touch, 70, 23000000, 150000, 0, 0},
            {R.string.touch_name_13, R.drawable.icon_touch, 73, 24000000, 160000, 0, 0},
            {R.string.touch_name_13, R.drawable.icon_touch, 73, 25000000, 170000, 0, 0},
            {R.string.touch_name_13, R.drawable.icon_touch, 73, 26000000, 180000, 0, 0},
            {R.string.touch_name_13, R.drawable.icon_touch, 73, 27000000, 190000, 0, 0},
            {R.string.touch_name_13, R.drawable.icon_touch, 73, 28000000, 200000, 0, 0},
            {R.string.touch_name_13, R.drawable.icon_touch, 76, 29000000, 210000, 0, 0},
            {R.string.touch_name_13, R.drawable.icon_touch, 76, 30000000, 220000, 0, 0},
            {R.string.touch_name_13, R.drawable.icon_touch, 76, 32000000, 230000, 0, 0},
            {R.string.touch_name_13, R.drawable.icon_touch, 76, 34000000, 240000, 0, 0},
            {R.string.touch_name_13, R.drawable.icon_touch, 76, 36000000, 250000, 0, 0},
            {R.string.touch_name_14, R.drawable.icon_touch, 79, 38000000, 260000, 0, 0},
            {R.string.touch_name_14, R.drawable.icon_touch, 79, 40000000, 270000, 0, 0},
            {R.string.touch_name_14, R.drawable.icon_touch, 79, 43000000, 280000, 0, 0},
            {R.string.touch_name_14, R.drawable.icon_touch, 79, 46000000, 290000, 0, 0},
            {R.string.touch_name_14, R.drawable.icon_touch, 79, 49000000, 300000, 0, 0},
            {R.string.touch_name_14, R.drawable.icon_touch, 82, 52000000, 320000, 0, 0},
            {R.string.touch_name_14, R.drawable.icon_touch, 82, 55000000, 340000, 0, 0},
            {R.string.touch_name_14, R.drawable.icon_touch, 82, 58000000, 360000, 0, 0},
            {R.string.touch_name_14, R.drawable.icon_touch, 82, 62000000, 380000, 0, 0},
            {R.string.touch_name_14, R.drawable.icon_touch, 82, 66000000, 400000, 0, 0},
            {R.string.touch_name_15, R.drawable.icon_touch, 85, 70000000, 420000, 0, 0},
            {R.string.touch_name_15, R.drawable.icon_touch, 85, 74000000, 440000, 0, 0},
            {R.string.touch_name_15, R.drawable.icon_touch, 85, 78000000, 460000, 0, 0},
            {R.string.touch_name_15, R.drawable.icon_touch, 85, 82000000, 480000, 0, 0},
            {R.string.touch_name_15, R.drawable.icon_touch, 85, 86000000, 500000, 0, 0},
            {R.string.touch_name_15, R.drawable.icon_touch, 88, 90000000, 530000, 0, 0},
            {R.string.touch_name_15, R.drawable.icon_touch, 88, 95000000, 560000, 0, 0},
            {R.string.touch_name_15, R.drawable.icon_touch, 88, 100000000, 590000, 0, 0},
            {R.string.touch_name_15, R.drawable.icon_touch, 88, 110000000, 620000, 0, 0},
            {R.string.touch_name_15, R.drawable.icon_touch, 88, 120000000, 650000, 0, 0},
            {R.string.touch_name_16, R.drawable.icon_touch, 91, 130000000, 680000, 0, 0},
            {R.string.touch_name_16, R.drawable.icon_touch, 91, 140000000, 710000, 0, 0},
            {R.string.touch_name_16, R.drawable.icon_touch, 91, 150000000, 740000, 0, 0},
            {R.string.touch_name_16, R.drawable.icon_touch, 91, 160000000, 770000, 0, 0},
            {R.string.touch_name_16, R.drawable.icon_touch, 91, 170000000, 800000, 0, 0},
            {R.string.touch_name_16, R.drawable.icon_touch, 94, 180000000, 840000, 0, 0},
            {R.string.touch_name_16, R.drawable.icon_touch, 94, 190000000, 880000, 0, 0},
            {R.string.touch_name_16, R.drawable.icon_touch, 94, 200000000, 920000, 0, 0},
            {R.string.touch_name_16, R.drawable.icon_touch, 94, 220000000, 960000, 0, 0},
            {R.string.touch_name_16, R.drawable.icon_touch, 94, 240000000, 1000000, 0, 0},
            {R.string.touch_name_17, R.drawable.icon_touch, 97, 260000000, 1100000, 0, 0},
            {R.string.touch_name_17, R.drawable.icon_touch, 97, 280000000, 1200000, 0, 0},
            {R.string.touch_name_17, R.drawable.icon_touch, 97, 300000000, 1300000, 0, 0},
            {R.string.touch_name_17, R.drawable.icon_touch, 97, 330000000, 1400000, 0, 0},
            {R.string.touch_name_17, R.drawable.icon_touch, 97, 360000000, 1500000, 0, 0},
            {R.string.touch_name_17, R.drawable.icon_touch, 100, 390000000, 1600000, 0, 0},
            {R.string.touch_name_17, R.drawable.icon_touch, 100, 430000000, 1700000, 0, 0},
            {R.string.touch_name_17, R.drawable.icon_touch, 100, 470000000, 1800000, 0, 0},
            {R.string.touch_name_17, R.drawable.icon_touch, 100, 510000000, 1900000, 0, 0},
            {R.string.touch_name_17, R.drawable.icon_touch, 100, 550000000, 2000000, 0, 0},
            {R.string.touch_name_18, R.drawable.icon_touch, 103, 600000000, 2200000, 0, 0},
            {R.string.touch_name_18, R.drawable.icon_touch, 103, 650000000, 2400000, 0, 0},
            {R.string.touch_name_18, R.drawable.icon_touch, 103, 700000000, 2600000, 0, 0},
            {R.string.touch_name_18, R.drawable.icon_touch, 103, 750000000, 2800000, 0, 0},
            {R.string.touch_name_18, R.drawable.icon_touch, 103, 800000000, 3000000, 0, 0},
            {R.string.touch_name_18, R.drawable.icon_touch, 106, 850000000, 3300000, 0, 0},
            {R.string.touch_name_18, R.drawable.icon_touch, 106, 900000000, 3600000, 0, 0},
            {R.string.touch_name_18, R.drawable.icon_touch, 106, 1000000000, 3900000, 0, 0},
            {R.string.touch_name_18, R.drawable.icon_touch, 106, 1500000000, 4200000, 0, 0},
            {R.string.touch_name_18, R.drawable.icon_touch, 106, 2000000000, 4500000, 0, 0}
    };

    /**
     * Seventy rows of seven ints in seven runs of ten, with columns 5 and 6 zero everywhere.
     * Column 2 grows more slowly than in the tables above, 1 + index / 5, so it reads 1 on rows 0
     * to 4, 2 on rows 5 to 9 and 14 on rows 65 to 69. Unlike feeds, wallets and touchUpgrades,
     * column 4 starts at 1 on the first row instead of 0, so no row in this table has a zero
     * there. Column 3 rises from 500 to 180,000,000 and column 4 from 1 to 175,000, and neither
     * falls between neighbouring rows.
     */
    public final int[][] powerUpgrades = {
            {R.string.power_name_1, R.drawable.icon_rope, 1, 500, 1, 0, 0},
            {R.string.power_name_1, R.drawable.icon_rope, 1, 1000, 2, 0, 0},
            {R.string.power_name_1, R.drawable.icon_rope, 1, 1500, 5, 0, 0},
            {R.string.power_name_1, R.drawable.icon_rope, 1, 2000, 10, 0, 0},
            {R.string.power_name_1, R.drawable.icon_rope, 1, 2500, 25, 0, 0},
            {R.string.power_name_1, R.drawable.icon_rope, 2, 5000, 50, 0, 0},
            {R.string.power_name_1, R.drawable.icon_rope, 2, 7500, 75, 0, 0},
            {R.string.power_name_1, R.drawable.icon_rope, 2, 10000, 100, 0, 0},
            {R.string.power_name_1, R.drawable.icon_rope, 2, 12500, 125, 0, 0},
            {R.string.power_name_1, R.drawable.icon_rope, 2, 15000, 150, 0, 0},
            {R.string.power_name_2, R.drawable.icon_treadmill, 3, 17500, 200, 0, 0},
            {R.string.power_name_2, R.drawable.icon_treadmill, 3, 20000, 250, 0, 0},
            {R.string.power_name_2, R.drawable.icon_treadmill, 3, 25000, 300, 0, 0},
            {R.string.power_name_2, R.drawable.icon_treadmill, 3, 30000, 350, 0, 0},
            {R.string.power_name_2, R.drawable.icon_treadmill, 3, 35000, 400, 0, 0},
            {R.string.power_name_2, R.drawable.icon_treadmill, 4, 40000, 450, 0, 0},
            {R.string.power_name_2, R.drawable.icon_treadmill, 4, 45000, 500, 0, 0},
            {R.string.power_name_2, R.drawable.icon_treadmill, 4, 50000, 600, 0, 0},
            {R.string.power_name_2, R.drawable.icon_treadmill, 4, 55000, 700, 0, 0},
            {R.string.power_name_2, R.drawable.icon_treadmill, 4, 60000, 800, 0, 0},
            {R.string.power_name_3, R.drawable.icon_dumbbell, 5, 70000, 900, 0, 0},
            {R.string.power_name_3, R.drawable.icon_dumbbell, 5, 80000, 1000, 0, 0},
            {R.string.power_name_3, R.drawable.icon_dumbbell, 5, 90000, 1100, 0, 0},
            {R.string.power_name_3, R.drawable.icon_dumbbell, 5, 100000, 1250, 0, 0},
            {R.string.power_name_3, R.drawable.icon_dumbbell, 5, 110000, 1500, 0, 0},
            {R.string.power_name_3, R.drawable.icon_dumbbell, 6, 125000, 1750, 0, 0},
            {R.string.power_name_3, R.drawable.icon_dumbbell, 6, 150000, 2000, 0, 0},
            {R.string.power_name_3, R.drawable.icon_dumbbell, 6, 175000, 2250, 0, 0},
            {R.string.power_name_3, R.drawable.icon_dumbbell, 6, 200000, 2500, 0, 0},
            {R.string.power_name_3, R.drawable.icon_dumbbell, 6, 225000, 2750, 0, 0},
            {R.string.power_name_4, R.drawable.icon_skate_board, 7, 250000, 3000, 0, 0},
            {R.string.power_name_4, R.drawable.icon_skate_board, 7, 275000, 3500, 0, 0},
            {R.string.power_name_4, R.drawable.icon_skate_board, 7, 300000, 4000, 0, 0},
            {R.string.power_name_4, R.drawable.icon_skate_board, 7, 500000, 4500, 0, 0},
            {R.string.power_name_4, R.drawable.icon_skate_board, 7, 700000, 5000, 0, 0},
            {R.string.power_name_4, R.drawable.icon_skate_board, 8, 900000, 5500, 0, 0},
            {R.string.power_name_4, R.drawable.icon_skate_board, 8, 1100000, 6000, 0, 0},
            {R.string.power_name_4, R.drawable.icon_skate_board, 8, 1300000, 6500, 0, 0},
            {R.string.power_name_4, R.drawable.icon_skate_board, 8, 1500000, 7000, 0, 0},
            {R.string.power_name_4, R.drawable.icon_skate_board, 8, 1700000, 7500, 0, 0},
            {R.string.power_name_5, R.drawable.icon_ball, 9, 1900000, 8000, 0, 0},
            {R.string.power_name_5, R.drawable.icon_ball, 9, 2100000, 8500, 0, 0},
            {R.string.power_name_5, R.drawable.icon_ball, 9, 2300000, 9000, 0, 0},
            {R.string.power_name_5, R.drawable.icon_ball, 9, 2500000, 9500, 0, 0},
            {R.string.power_name_5, R.drawable.icon_ball, 9, 2750000, 10000, 0, 0},
            {R.string.power_name_5, R.drawable.icon_ball, 10, 3000000, 12500, 0, 0},
            {R.string.power_name_5, R.drawable.icon_ball, 10, 4000000, 15000, 0, 0},
            {R.string.power_name_5, R.drawable.icon_ball, 10, 5000000, 17500, 0, 0},
            {R.string.power_name_5, R.drawable.icon_ball, 10, 6000000, 20000, 0, 0},
            {R.string.power_name_5, R.drawable.icon_ball, 10, 7000000, 22500, 0, 0},
            {R.string.power_name_6, R.drawable.icon_bowling, 11, 8000000, 25000, 0, 0},
            {R.string.power_name_6, R.drawable.icon_bowling, 11, 9000000, 27500, 0, 0},
            {R.string.power_name_6, R.drawable.icon_bowling, 11, 10000000, 30000, 0, 0},
            {R.string.power_name_6, R.drawable.icon_bowling, 11, 11000000, 35000, 0, 0},
            {R.string.power_name_6, R.drawable.icon_bowling, 11, 12500000, 40000, 0, 0},
            {R.string.power_name_6, R.drawable.icon_bowling, 12, 15000000, 45000, 0, 0},
            {R.string.power_name_6, R.drawable.icon_bowling, 12, 17500000, 50000, 0, 0},
            {R.string.power_name_6, R.drawable.icon_bowling, 12, 20000000, 55000, 0, 0},
            {R.string.power_name_6, R.drawable.icon_bowling, 12, 30000000, 60000, 0, 0},
            {R.string.power_name_6, R.drawable.icon_bowling, 12, 40000000, 65000, 0, 0},
            {R.string.power_name_7, R.drawable.icon_parachute, 13, 50000000, 70000, 0, 0},
            {R.string.power_name_7, R.drawable.icon_parachute, 13, 60000000, 75000, 0, 0},
            {R.string.power_name_7, R.drawable.icon_parachute, 13, 70000000, 80000, 0, 0},
            {R.string.power_name_7, R.drawable.icon_parachute, 13, 80000000, 85000, 0, 0},
            {R.string.power_name_7, R.drawable.icon_parachute, 13, 90000000, 90000, 0, 0},
            {R.string.power_name_7, R.drawable.icon_parachute, 14, 100000000, 95000, 0, 0},
            {R.string.power_name_7, R.drawable.icon_parachute, 14, 120000000, 100000, 0, 0},
            {R.string.power_name_7, R.drawable.icon_parachute, 14, 140000000, 125000, 0, 0},
            {R.string.power_name_7, R.drawable.icon_parachute, 14, 160000000, 150000, 0, 0},
            {R.string.power_name_7, R.drawable.icon_parachute, 14, 180000000, 175000, 0, 0},
    };

    /**
     * Fourteen rows of seven ints: a name string id, a drawable id, two more string ids, then
     * three plain numbers. Position does not follow the numbers in the resource names: index 1
     * uses the fifth set, index 2 the fourth, index 3 the third and index 4 the second, while
     * index 0 and indexes 5 to 13 line up with their names. Rows 0 and 7 are zero in all three
     * numeric columns, and row 11 is zero only in column 6. Row 9 holds 222,222 in both columns 4
     * and 5. Column 4 peaks at 100,000,000 and column 5 at 1,000,000, both on the last row.
     */
    public final int[][] cats = {{R.string.cat_name_1, R.drawable.cat_image_1,
                                  R.string.cat_desc_1, R.string.cat_spec_1, 0, 0, 0},
            {R.string.cat_name_5, R.drawable.cat_image_5,
             R.string.cat_desc_5, R.string.cat_spec_5, 20000, 2500, 2},
            {R.string.cat_name_4, R.drawable.cat_image_4,
             R.string.cat_desc_4, R.string.cat_spec_4, 50000, 3000, 5},
            {R.string.cat_name_3, R.drawable.cat_image_3,
             R.string.cat_desc_3, R.string.cat_spec_3, 100000, 5000, 10},
            {R.string.cat_name_2, R.drawable.cat_image_2,
             R.string.cat_desc_2, R.string.cat_spec_2, 1000000, 25000, 15},
            {R.string.cat_name_6, R.drawable.cat_image_6,
             R.string.cat_desc_6, R.string.cat_spec_6, 15000, 1500, 5},
            {R.string.cat_name_7, R.drawable.cat_image_7,
             R.string.cat_desc_7, R.string.cat_spec_7, 100000, 10000, 15},
            {R.string.cat_name_8, R.drawable.cat_image_8,
             R.string.cat_desc_8, R.string.cat_spec_8, 0, 0, 0},
            {R.string.cat_name_9, R.drawable.cat_image_9,
             R.string.cat_desc_9, R.string.cat_spec_9, 1000000, 100000, 10},
            {R.string.cat_name_10, R.drawable.cat_image_10,
             R.string.cat_desc_10, R.string.cat_spec_10, 222222, 222222, 22},
            {R.string.cat_name_11, R.drawable.cat_image_11,
             R.string.cat_desc_11, R.string.cat_spec_11, 700000, 70000, 70},
            {R.string.cat_name_12, R.drawable.cat_image_12,
             R.string.cat_desc_12, R.string.cat_spec_12, 1000000, 50000, 0},
            {R.string.cat_name_13, R.drawable.cat_image_13,
             R.string.cat_desc_13, R.string.cat_spec_13, 20000000, 70000, 50},
            {R.string.cat_name_14, R.drawable.cat_image_14,
             R.string.cat_desc_14, R.string.cat_spec_14, 100000000, 1000000, 50},};

    /**
     * Twenty rows of seven ints, with a layout unlike cats even though the width is the same: the
     * first cell is a plain number, followed by a name string id, a drawable id, two more string
     * ids and two further drawable ids. Index 0 here is therefore never a resource id, and reading
     * it as one would pass a small number such as 2 where an id is expected. The leading number is
     * 1 on ten rows, 2 on five and 3 on five. Resource name numbers match index plus one, from 1
     * to 20.
     */
    public final int[][] pets = {
            {1, R.string.pet_name_1, R.drawable.pet_image_doggy,
             R.string.pet_desc_1, R.string.pet_spec_1,
             R.drawable.pet_doggy_1, R.drawable.pet_doggy_2,}, {
            3, R.string.pet_name_2, R.drawable.pet_image_milgaru,
            R.string.pet_desc_2, R.string.pet_spec_2,
            R.drawable.pet_milgaru_1, R.drawable.pet_milgaru_2}, {
            1, R.string.pet_name_3, R.drawable.pet_image_ant,
            R.string.pet_desc_3, R.string.pet_spec_3,
            R.drawable.pet_ant_1, R.drawable.pet_ant_2}, {
            1, R.string.pet_name_4, R.drawable.pet_image_mininyang,
            R.string.pet_desc_4, R.string.pet_spec_4,
            R.drawable.pet_mininyang_1, R.drawable.pet_mininyang_2}, {
            3, R.string.pet_name_5, R.drawable.pet_image_goss,
            R.string.pet_desc_5, R.string.pet_spec_5,
            R.drawable.pet_goss_1, R.drawable.pet_goss_2}, {
            2, R.string.pet_name_6, R.drawable.pet_image_zzackzzack,
            R.string.pet_desc_6, R.string.pet_spec_6,
            R.drawable.pet_zzackzzack_1, R.drawable.pet_zzackzzack_2}, {
            3, R.string.pet_name_7, R.drawable.pet_image_darknyang,
            R.string.pet_desc_7, R.string.pet_spec_7,
            R.drawable.pet_darknyang_1, R.drawable.pet_darknyang_2}, {
            2, R.string.pet_name_8, R.drawable.pet_image_galtoggi,
            R.string.pet_desc_8, R.string.pet_spec_8,
            R.drawable.pet_galtoggi_1, R.drawable.pet_galtoggi_2}, {
            1, R.string.pet_name_9, R.drawable.pet_image_cucumber,
            R.string.pet_desc_9, R.string.pet_spec_9,
            R.drawable.pet_cucumber_1, R.drawable.pet_cucumber_2}, {
            1, R.string.pet_name_10, R.drawable.pet_image_bonebone,
            R.string.pet_desc_10, R.string.pet_spec_10,
            R.drawable.pet_bonebone_1, R.drawable.pet_bonebone_2}, {
            2, R.string.pet_name_11, R.drawable.pet_image_zipsa,
            R.string.pet_desc_11, R.string.pet_spec_11,
            R.drawable.pet_zipsa_1, R.drawable.pet_zipsa_2}, {
            1, R.string.pet_name_12, R.drawable.pet_image_bolt,
            R.string.pet_desc_12, R.string.pet_spec_12,
            R.drawable.pet_bolt_1, R.drawable.pet_bolt_2}, {
            1, R.string.pet_name_13, R.drawable.pet_image_beebee,
            R.string.pet_desc_13, R.string.pet_spec_13,
            R.drawable.pet_beebee_1, R.drawable.pet_beebee_2}, {
            2, R.string.pet_name_14, R.drawable.pet_image_gangjung,
            R.string.pet_desc_14, R.string.pet_spec_14,
            R.drawable.pet_gangjung_1, R.drawable.pet_gangjung_2}, {
            3, R.string.pet_name_15, R.drawable.pet_image_piepie,
            R.string.pet_desc_15, R.string.pet_spec_15,
            R.drawable.pet_piepie_1, R.drawable.pet_piepie_2}, {
            1, R.string.pet_name_16, R.drawable.pet_image_pogle,
            R.string.pet_desc_16, R.string.pet_spec_16,
            R.drawable.pet_pogle_1, R.drawable.pet_pogle_2}, {
            1, R.string.pet_name_17, R.drawable.pet_image_viru,
            R.string.pet_desc_17, R.string.pet_spec_17,
            R.drawable.pet_viru_1, R.drawable.pet_viru_2}, {
            3, R.string.pet_name_18, R.drawable.pet_image_slime,
            R.string.pet_desc_18, R.string.pet_spec_18,
            R.drawable.pet_slime_1, R.drawable.pet_slime_2}, {
            1, R.string.pet_name_19, R.drawable.pet_image_yongmabam,
            R.string.pet_desc_19, R.string.pet_spec_19,
            R.drawable.pet_yongmabam_1, R.drawable.pet_yongmabam_2}, {
            2, R.string.pet_name_20, R.drawable.pet_image_pinggasari,
            R.string.pet_desc_20, R.string.pet_spec_20,
            R.drawable.pet_pinggasari_1, R.drawable.pet_pinggasari_2},};

    /**
     * Sixty-two rows of only four ints, so reading index 4 or higher of any row throws
     * ArrayIndexOutOfBoundsException. Each row is a leading plain number, a name string id, a
     * drawable id and a second string id. The leading number is 1, 2 or 3: 41 rows hold 1, sixteen
     * hold 2 and five hold 3, at indexes 7, 14, 29, 43 and 52. The string names are numbered 1 to
     * 62, matching index plus one, while the drawable names follow their own scheme. Line breaks
     * inside the initializer fall in the middle of rows, so the visual layout does not show row
     * boundaries.
     */
    public final int[][] treasures = {{1, R.string.treasure_name_1, R.drawable.treasure_bracelet_1, R.string
            .treasure_spec_1}, {1, R.string.treasure_name_2, R.drawable.treasure_bracelet_2, R.string
            .treasure_spec_2}, {1, R.string.treasure_name_3, R.drawable.treasure_bracelet_3, R.string
            .treasure_spec_3}, {1, R.string.treasure_name_4, R.drawable.treasure_bracelet_4, R.string.treasure_spec_4},
            {1, R.string.treasure_name_5, R.drawable.treasure_pill, R.string.treasure_spec_5}, {1, R.string
            .treasure_name_6, R.drawable.treasure_syringe, R.string.treasure_spec_6}, {2, R.string
            .treasure_name_7, R.drawable.treasure_treatment_kit, R.string.treasure_spec_7}, {3, R.string
            .treasure_name_8, R.drawable.treasure_magic_book, R.string.treasure_spec_8}, {1, R.string
            .treasure_name_9, R.drawable.treasure_clam_1, R.string.treasure_spec_9}, {1, R.string
            .treasure_name_10, R.drawable.treasure_clam_2, R.string.treasure_spec_10}, {1, R.string
            .treasure_name_11, R.drawable.treasure_clam_3, R.string.treasure_spec_11}, {1, R.string
            .treasure_name_12, R.drawable.treasure_clam_4, R.string.treasure_spec_12}, {1, R.string
            .treasure_name_13, R.drawable.treasure_battery_1, R.string.treasure_spec_13}, {2, R.string
            .treasure_name_14, R.drawable.treasure_battery_2, R.string.treasure_spec_14}, {3, R.string
            .treasure_name_15, R.drawable.treasure_diamond_apple, R.string.treasure_spec_15}, {2, R.string
            .treasure_name_16, R.drawable.treasure_golden_ring, R.string.treasure_spec_16}, {1, R.string
            .treasure_name_17, R.drawable.treasure_burgur, R.string.treasure_spec_17}, {1, R.string
            .treasure_name_18, R.drawable.treasure_hotdog, R.string.treasure_spec_18}, {1, R.string
            .treasure_name_19, R.drawable.treasure_wallet, R.string.treasure_spec_19}, {1, R.string
            .treasure_name_20, R.drawable.treasure_card_1, R.string.treasure_spec_20}, {1, R.string
            .treasure_name_21, R.drawable.treasure_medical_list, R.string.treasure_spec_21}, {1, R.string
            .treasure_name_22, R.drawable.treasure_card_2, R.string.treasure_spec_22}, {1, R.string
            .treasure_name_23, R.drawable.treasure_pill_bottle, R.string.treasure_spec_23}, {1, R.string
            .treasure_name_24, R.drawable.treasure_empty_crown, R.string.treasure_spec_24}, {1, R.string
            .treasure_name_25, R.drawable.treasure_bell_old, R.string.treasure_spec_25}, {2, R.string
            .treasure_name_26, R.drawable.treasure_bell, R.string.treasure_spec_26}, {1, R.string
            .treasure_name_27, R.drawable.treasure_cymbals, R.string.treasure_spec_27}, {1, R.string
            .treasure_name_28, R.drawable.treasure_xylophone, R.string.treasure_spec_28}, {2, R.string
            .treasure_name_29, R.drawable.treasure_piano, R.string.treasure_spec_29}, {3, R.string.treasure_name_30,
            R.drawable.treasure_drum, R.string.treasure_spec_30}, {2,
            R.string.treasure_name_31, R.drawable
            .treasure_scissors, R.string.treasure_spec_31}, {2, R.string.treasure_name_32, R.drawable.treasure_rock,
            R.string.treasure_spec_32}, {2, R.string
            .treasure_name_33, R.drawable.treasure_paper, R.string.treasure_spec_33}, {1, R.string
            .treasure_name_34, R.drawable.treasure_purse_yellow, R.string.treasure_spec_34}, {2, R.string
            .treasure_name_35, R.drawable.treasure_purse_orange, R.string.treasure_spec_35}, {2, R.string
            .treasure_name_36, R.drawable.treasure_purse_purple, R.string.treasure_spec_36}, {2, R.string
            .treasure_name_37, R.drawable.treasure_glove, R.string.treasure_spec_37}, {1, R.string
            .treasure_name_38, R.drawable.treasure_bottle_orange, R.string.treasure_spec_38}, {1, R.string
            .treasure_name_39, R.drawable.treasure_bottle_green, R.string.treasure_spec_39}, {1, R.string
            .treasure_name_40, R.drawable.treasure_bottle_blue, R.string.treasure_spec_40}, {1, R.string
            .treasure_name_41, R.drawable.treasure_bottle_pink, R.string.treasure_spec_41}, {2, R.string
            .treasure_name_42, R.drawable.treasure_bottle_black, R.string.treasure_spec_42}, {2, R.string
            .treasure_name_43, R.drawable.treasure_magic_hat, R.string.treasure_spec_43}, {3, R.string
            .treasure_name_44, R.drawable.treasure_magic_hat_gold, R.string.treasure_spec_44}, {1, R.string
            .treasure_name_45, R.drawable.treasure_dumbel_1, R.string.treasure_spec_45}, {1, R.string
            .treasure_name_46, R.drawable.treasure_dumbel_2, R.string.treasure_spec_46}, {1, R.string
            .treasure_name_47, R.drawable.treasure_dumbel_3, R.string.treasure_spec_47}, {1, R.string
            .treasure_name_48, R.drawable.treasure_dumbel_4, R.string.treasure_spec_48}, {1, R.string
            .treasure_name_49, R.drawable.treasure_dumbel_5, R.string.treasure_spec_49}, {2, R.string
            .treasure_name_50, R.drawable.treasure_dumbel_6, R.string.treasure_spec_50}, {2, R.string
            .treasure_name_51, R.drawable.treasure_dumbel_7, R.string.treasure_spec_51}, {2, R.string
            .treasure_name_52, R.drawable.treasure_dumbel_8, R.string.treasure_spec_52}, {3, R.string
            .treasure_name_53, R.drawable.treasure_dumbel_9, R.string.treasure_spec_53}, {1, R.string
            .treasure_name_54, R.drawable.treasure_spanner, R.string.treasure_spec_54}, {1, R.string.treasure_name_55,
            R.drawable.treasure_abacus, R.string
            .treasure_spec_55}, {1, R.string.treasure_name_56, R.drawable.treasure_abacus_blue, R.string
            .treasure_spec_56}, {1, R.string
            .treasure_name_57, R.drawable.treasure_bean_red, R.string.treasure_spec_57}, {1, R.string
            .treasure_name_58, R.drawable.treasure_bean_green, R.string.treasure_spec_58}, {1, R.string
            .treasure_name_59, R.drawable.treasure_bean_blue, R.string.treasure_spec_59}, {1, R.string
            .treasure_name_60, R.drawable.treasure_bean_purple, R.string.treasure_spec_60}, {1, R.string
            .treasure_name_61, R.drawable.treasure_bean_gray, R.string.treasure_spec_61}, {1, R.string
            .treasure_name_62, R.drawable.treasure_bean_rainbow, R.string.treasure_spec_62},};

    /**
     * Three rows in the cats layout: name string id, drawable id, two more string ids, then three
     * plain numbers. Column 4 grows from 20,000 to 50,000 to 100,000 row by row. Only the first
     * row has a non-zero column 5, holding 2,000, and only the last has a non-zero column 6,
     * holding 1. No count field is derived for this array, so code walking it reads
     * adventures.length directly; a row added here is picked up through that length with no other
     * field to update.
     */
    public final int[][] adventures = {{R.string.adventure_name_1, R.drawable.adventure_1,
                                        R.string.adventure_desc_1, R.string.adventure_spec_1, 20000, 2000, 0},
            {R.string.adventure_name_2, R.drawable.adventure_2,
             R.string.adventure_desc_2, R.string.adventure_spec_2, 50000, 0, 0},
            {R.string.adventure_name_3, R.drawable.adventure_3,
             R.string.adventure_desc_3, R.string.adventure_spec_3, 100000, 0, 1},};

    /**
     * Two rows in the same seven-int layout as adventures and cats. The first row is zero in all
     * three numeric columns; the second differs only in column 4, which holds 1,000. Like
     * adventures, purchases and magicItems, this table has no count field of its own, so its size
     * comes from events.length.
     */
    public final int[][] events = {{R.string.event_name_1, R.drawable.event_1,
                                    R.string.event_desc_1, R.string.event_spec_1, 0, 0, 0},
            {R.string.event_name_2, R.drawable.event_2,
             R.string.event_desc_2, R.string.event_spec_2, 1000, 0, 0},};

    /**
     * Thirteen rows of seven ints led by a code from 1 to 6 that is grouped but not sorted: one
     * row each of 1, 5 and 6, then five rows of 2, four of 3 and one of 4. Next come a name string
     * id, a drawable id and a second string id, then two plain numbers. Column 6 holds a string id
     * or 0; Android never assigns 0 to a resource, so 0 marks a row without that string. In the
     * four code-3 rows column 4 is 500 times column 5: 500/1, 2,500/5, 5,000/10, 25,000/50. The
     * third row pairs the sixth name with the eighth description.
     */
    public final int[][] purchases = {
            {1, R.string.purchase_donate, R.drawable.icon_heart, R.string.purchase_desc_donate, 0, 0,
             R.string.cost_1000},
            {5, R.string.purchase_coupon, R.drawable.icon_coupon, R.string.purchase_desc_coupon, 0, 0, 0},
            {6, R.string.purchase_name_6, R.drawable.icon_auto_machine, R.string.purchase_desc_8, 0, 0,
             R.string.cost_5000},

            {2, R.string.purchase_name_1, R.drawable.icon_gem, R.string.purchase_desc_1, 10, 0, R.string.cost_1000},
            {2, R.string.purchase_name_2, R.drawable.icon_gem, R.string.purchase_desc_2, 40, 0, R.string.cost_3000},
            {2, R.string.purchase_name_3, R.drawable.icon_gem, R.string.purchase_desc_3, 75, 0, R.string.cost_5000},
            {2, R.string.purchase_name_4, R.drawable.icon_gem, R.string.purchase_desc_4, 150, 0, R.string.cost_10000},
            {2, R.string.purchase_name_5, R.drawable.icon_gem, R.string.purchase_desc_5, 500, 0, R.string.cost_30000},

            {3, R.string.purchase_coin, R.drawable.icon_coin, R.string.purchase_desc_6, 500, 1, 0},
            {3, R.string.purchase_coin, R.drawable.icon_coin, R.string.purchase_desc_6, 2500, 5, 0},
            {3, R.string.purchase_coin, R.drawable.icon_coin, R.string.purchase_desc_6, 5000, 10, 0},
            {3, R.string.purchase_coin, R.drawable.icon_coin, R.string.purchase_desc_6, 25000, 50, 0},

            {4, R.string.purchase_power, R.drawable.icon_power, R.string.purchase_desc_7, 5, 5, 0},

    };

    /**
     * Sixty-one rows of four ints: a leading flag of 0 or 1, then a name string id, a drawable id
     * and a description string id. Ten rows carry 1, at indexes 10, 11, 20, 22, 23, 26, 27, 28, 29
     * and 45; the other 51 carry 0. All resource name numbers match index plus one. As with
     * treasures, each row ends at index 3, so reading these rows with a seven-column layout throws
     * ArrayIndexOutOfBoundsException. The row at index 53 is split across lines inside its
     * R.drawable reference, which Java accepts because whitespace may sit on either side of the
     * dot.
     */
    public final int[][] achievements = {
            /* 업적명? 업적사진 업적설명 */
            {0, R.string.achievement_name_1, R.drawable.achievement_1,
             R.string.achievement_desc_1},
            {0, R.string.achievement_name_2, R.drawable.achievement_2,
             R.string.achievement_desc_2},
            {0, R.string.achievement_name_3, R.drawable.achievement_3,
             R.string.achievement_desc_3},
            {0, R.string.achievement_name_4, R.drawable.achievement_4,
             R.string.achievement_desc_4},
            {0, R.string.achievement_name_5, R.drawable.achievement_5,
             R.string.achievement_desc_5},
            {0, R.string.achievement_name_6, R.drawable.achievement_6,
             R.string.achievement_desc_6},
            {0, R.string.achievement_name_7, R.drawable.achievement_7,
             R.string.achievement_desc_7},
            {0, R.string.achievement_name_8, R.drawable.achievement_8,
             R.string.achievement_desc_8},
            {0, R.string.achievement_name_9, R.drawable.achievement_9,
             R.string.achievement_desc_9},
            {0, R.string.achievement_name_10, R.drawable.achievement_10,
             R.string.achievement_desc_10},
            {1, R.string.achievement_name_11, R.drawable.achievement_11,
             R.string.achievement_desc_11},
            {1, R.string.achievement_name_12, R.drawable.achievement_12,
             R.string.achievement_desc_12},
            {0, R.string.achievement_name_13, R.drawable.achievement_13,
             R.string.achievement_desc_13},
            {0, R.string.achievement_name_14, R.drawable.achievement_14,
             R.string.achievement_desc_14},
            {0, R.string.achievement_name_15, R.drawable.achievement_15,
             R.string.achievement_desc_15},
            {0, R.string.achievement_name_16, R.drawable.achievement_16,
             R.string.achievement_desc_16},
            {0, R.string.achievement_name_17, R.drawable.achievement_17,
             R.string.achievement_desc_17},
            {0, R.string.achievement_name_18, R.drawable.achievement_18,
             R.string.achievement_desc_18},
            {0, R.string.achievement_name_19, R.drawable.achievement_19,
             R.string.achievement_desc_19},
            {0, R.string.achievement_name_20, R.drawable.achievement_20,
             R.string.achievement_desc_20},
            {1, R.string.achievement_name_21, R.drawable.achievement_21,
             R.string.achievement_desc_21},
            {0, R.string.achievement_name_22, R.drawable.achievement_22,
             R.string.achievement_desc_22},
            {1, R.string.achievement_name_23, R.drawable.achievement_23,
             R.string.achievement_desc_23},
            {1, R.string.achievement_name_24, R.drawable.achievement_24,
             R.string.achievement_desc_24},
            {0, R.string.achievement_name_25, R.drawable.achievement_25,
             R.string.achievement_desc_25},
            {0, R.string.achievement_name_26, R.drawable.achievement_26,
             R.string.achievement_desc_26},
            {1, R.string.achievement_name_27, R.drawable.achievement_27,
             R.string.achievement_desc_27},
            {1, R.string.achievement_name_28, R.drawable.achievement_28,
             R.string.achievement_desc_28},
            {1, R.string.achievement_name_29, R.drawable.achievement_29,
             R.string.achievement_desc_29},
            {1, R.string.achievement_name_30, R.drawable.achievement_30,
             R.string.achievement_desc_30},
            {0, R.string.achievement_name_31, R.drawable.achievement_31,
             R.string.achievement_desc_31},
            {0, R.string.achievement_name_32, R.drawable.achievement_32,
             R.string.achievement_desc_32},
            {0, R.string.achievement_name_33, R.drawable.achievement_33,
             R.string.achievement_desc_33},
            {0, R.string.achievement_name_34, R.drawable.achievement_34,
             R.string.achievement_desc_34},
            {0, R.string.achievement_name_35, R.drawable.achievement_35,
             R.string.achievement_desc_35},
            {0, R.string.achievement_name_36, R.drawable.achievement_36,
             R.string.achievement_desc_36},
            {0, R.string.achievement_name_37, R.drawable.achievement_37,
             R.string.achievement_desc_37},
            {0, R.string.achievement_name_38, R.drawable.achievement_38,
             R.string.achievement_desc_38},
            {0, R.string.achievement_name_39, R.drawable.achievement_39,
             R.string.achievement_desc_39},
            {0, R.string.achievement_name_40, R.drawable.achievement_40,
             R.string.achievement_desc_40},
            {0, R.string.achievement_name_41, R.drawable.achievement_41,
             R.string.achievement_desc_41},
            {0, R.string.achievement_name_42, R.drawable.achievement_42,
             R.string.achievement_desc_42},
            {0, R.string.achievement_name_43, R.drawable.achievement_43,
             R.string.achievement_desc_43},
            {0, R.string.achievement_name_44, R.drawable.achievement_44,
             R.string.achievement_desc_44},
            {0, R.string.achievement_name_45, R.drawable.achievement_45,
             R.string.achievement_desc_45},
            {1, R.string.achievement_name_46, R.drawable.achievement_46,
             R.string.achievement_desc_46},
            {0, R.string.achievement_name_47, R.drawable.achievement_47,
             R.string.achievement_desc_47},
            {0, R.string.achievement_name_48, R.drawable.achievement_48,
             R.string.achievement_desc_48},
            {0, R.string.achievement_name_49, R.drawable.achievement_49,
             R.string.achievement_desc_49},
            {0, R.string.achievement_name_50, R.drawable.achievement_50,
             R.string.achievement_desc_50},
            {0, R.string.achievement_name_51, R.drawable.achievement_51,
             R.string.achievement_desc_51},
            {0, R.string.achievement_name_52, R.drawable.achievement_52,
             R.string.achievement_desc_52},
            {0, R.string.achievement_name_53, R.drawable.achievement_53,
             R.string.achievement_desc_53},
            {0, R.string.achievement_name_54, R
                    .drawable.achievement_54, R.string.achievement_desc_54},
            {0, R.string.achievement_name_55, R.drawable.achievement_55,
             R.string.achievement_desc_55},
            {0, R.string.achievement_name_56, R.drawable.achievement_56,
             R.string.achievement_desc_56},
            {0, R.string.achievement_name_57, R.drawable.achievement_57,
             R.string.achievement_desc_57},
            {0, R.string.achievement_name_58, R.drawable.achievement_58,
             R.string.achievement_desc_58},
            {0, R.string.achievement_name_59, R.drawable.achievement_59,
             R.string.achievement_desc_59},
            {0, R.string.achievement_name_60, R.drawable.achievement_60,
             R.string.achievement_desc_60},
            {0, R.string.achievement_name_61, R.drawable.achievement_61,
             R.string.achievement_desc_61},};

    /**
     * Sixteen rows of eight ints, the widest rows here: an id, a group number from 1 to 3, a name
     * string id, a drawable id, a description string id, then three plain numbers. Ids run 1 to 15
     * in order, equal to index plus one, and the last row repeats id 5 with different numbers
     * (500, 0, 600 against 250, 0, 180), so a search by id finds two rows for 5. Ids 6 and 11
     * share a name string, ids 12 and 13 share a name and description, and ids 7 and 15 share a
     * name and drawable. Column 6 is 1 only for ids 10 and 13.
     */
    public final int[][] magicItems = {{1, 1, R.string.magic_name_1, R.drawable.magic_1, R.string.magic_desc_1, 1000, 0,
            60}, {2, 1, R.string.magic_name_2, R.drawable.magic_2, R
            .string.magic_desc_2, 1000, 0, 60}, {3, 1, R.string.magic_name_3, R.drawable.magic_3, R.string
            .magic_desc_3, 0, 0, 0}, {4, 2, R.string.magic_name_4, R.drawable.magic_4, R.string.magic_desc_4, 500, 0,
            180}, {5, 2, R.string.magic_name_5, R.drawable.magic_5, R
            .string.magic_desc_5, 250, 0, 180}, {6, 1, R.string.magic_name_6, R.drawable.magic_6, R
            .string.magic_desc_6, 0, 0, 0}, {7, 1, R.string.magic_name_7, R.drawable.magic_8, R.string
            .magic_desc_7, 0, 0, 0}, {8, 3, R.string.magic_name_8, R.drawable.magic_9, R.string.magic_desc_8, 100000,
            0, 0}, {9, 1, R.string.magic_name_9, R.drawable.magic_10, R
            .string.magic_desc_9, 0, 0, 0}, {10, 2, R.string.magic_name_10, R.drawable.magic_11, R
            .string.magic_desc_10, 0, 1, 0}, {11, 1, R.string.magic_name_6, R.drawable.magic_7, R
            .string.magic_desc_11, 1500, 0, 0}, {12, 2, R.string.magic_name_11, R.drawable.magic_12, R
            .string.magic_desc_12, 2000, 0, 180}, {13, 3, R.string.magic_name_11, R.drawable.magic_13, R
            .string.magic_desc_12, 0, 1, 660}, {14, 3, R.string.magic_name_12, R.drawable.magic_14, R
            .string.magic_desc_13, 2, 0, 0}, {15, 2, R.string.magic_name_7, R.drawable.magic_8, R
            .string.magic_desc_14, 0, 0, 0}, {5, 2, R.string.magic_name_5, R.drawable.magic_5, R
            .string.magic_desc_5, 500, 0, 600},};

    /**
     * Sixty-eight rows of two ints: a string id and a second cell that is 0 in every row, so the
     * rows differ only in their string id. The string names are numbered 1 to 68, matching index
     * plus one. The trailing comma after the last row and the blank line before the closing brace
     * add no element, since Java allows a trailing comma in an array initializer, so tipCount
     * stays 68.
     */
    public final int[][] tips = {
            {R.string.tip_1, 0},
            {R.string.tip_2, 0},
            {R.string.tip_3, 0},
            {R.string.tip_4, 0},
            {R.string.tip_5, 0},
            {R.string.tip_6, 0},
            {R.string.tip_7, 0},
            {R.string.tip_8, 0},
            {R.string.tip_9, 0},
            {R.string.tip_10, 0},
            {R.string.tip_11, 0},
            {R.string.tip_12, 0},
            {R.string.tip_13, 0},
            {R.string.tip_14, 0},
            {R.string.tip_15, 0},
            {R.string.tip_16, 0},
            {R.string.tip_17, 0},
            {R.string.tip_18, 0},
            {R.string.tip_19, 0},
            {R.string.tip_20, 0},
            {R.string.tip_21, 0},
            {R.string.tip_22, 0},
            {R.string.tip_23, 0},
            {R.string.tip_24, 0},
            {R.string.tip_25, 0},
            {R.string.tip_26, 0},
            {R.string.tip_27, 0},
            {R.string.tip_28, 0},
            {R.string.tip_29, 0},
            {R.string.tip_30, 0},
            {R.string.tip_31, 0},
            {R.string.tip_32, 0},
            {R.string.tip_33, 0},
            {R.string.tip_34, 0},
            {R.string.tip_35, 0},
            {R.string.tip_36, 0},
            {R.string.tip_37, 0},
            {R.string.tip_38, 0},
            {R.string.tip_39, 0},
            {R.string.tip_40, 0},
            {R.string.tip_41, 0},
            {R.string.tip_42, 0},
            {R.string.tip_43, 0},
            {R.string.tip_44, 0},
            {R.string.tip_45, 0},
            {R.string.tip_46, 0},
            {R.string.tip_47, 0},
            {R.string.tip_48, 0},
            {R.string.tip_49, 0},
            {R.string.tip_50, 0},
            {R.string.tip_51, 0},
            {R.string.tip_52, 0},
            {R.string.tip_53, 0},
            {R.string.tip_54, 0},
            {R.string.tip_55, 0},
            {R.string.tip_56, 0},
            {R.string.tip_57, 0},
            {R.string.tip_58, 0},
            {R.string.tip_59, 0},
            {R.string.tip_60, 0},
            {R.string.tip_61, 0},
            {R.string.tip_62, 0},
            {R.string.tip_63, 0},
            {R.string.tip_64, 0},
            {R.string.tip_65, 0},
            {R.string.tip_66, 0},
            {R.string.tip_67, 0},
            {R.string.tip_68, 0},

    };

    /**
     * Thirty rows of two ints: a string id and a plain number. Unlike tips, the second cell
     * varies, from 0 up to 1,726, and is 0 on five rows, at indexes 3, 8, 11, 18 and 29. Some
     * lines hold two or three rows, so counting lines undercounts; the array has 30 rows, with
     * resource numbers equal to index plus one. The trailing comma after the last row adds no
     * element.
     */
    public final int[][] quizzes = {
            {R.string.quiz_1, 2},
            {R.string.quiz_2, 4},
            {R.string.quiz_3, 1}, {R.string.quiz_4, 0},
            {R.string.quiz_5, 111},
            {R.string.quiz_6, 15},
            {R.string.quiz_7, 27},
            {R.string.quiz_8, 5},
            {R.string.quiz_9, 0},
            {R.string.quiz_10, 9},
            {R.string.quiz_11, 2},
            {R.string.quiz_12, 0},
            {R.string.quiz_13, 20},
            {R.string.quiz_14, 1234},
            {R.string.quiz_15, 5},
            {R.string.quiz_16, 1726},
            {R.string.quiz_17, 945},
            {R.string.quiz_18, 255},
            {R.string.quiz_19, 0}, {R.string.quiz_20, 7},
            {R.string.quiz_21, 10},
            {R.string.quiz_22, 1}, {R.string.quiz_23, 32},
            {R.string.quiz_24, 1},
            {R.string.quiz_25, 1},
            {R.string.quiz_26, 1099},
            {R.string.quiz_27, 8},
            {R.string.quiz_28, 10}, {R.string.quiz_29, 50}, {R.string.quiz_30, 0},

    };

    /**
     * Twenty-five pairs of doubles, the only table not made of ints. The first value lies between
     * 0.01 and 0.1 and the second between 0.01 and 0.5. The first is below the second on 23 rows,
     * but index 19 holds {0.01, 0.01} and index 20 holds {0.02, 0.01}, so a pair cannot be read as
     * a low-high range. Values such as 0.1 have no exact binary double form, so a computed product
     * can miss an exact equality test; for example 0.1 * 3 is not == 0.3 in Java.
     */
    public final double[][] ratios = {
            {0.01, 0.1}, {0.01, 0.1}, {0.01, 0.05}, {0.02, 0.1}, {0.02, 0.05}, {0.02, 0.1}, {0.03, 0.2}, {0.03, 0.1},
            {0.03, 0.1}, {0.04, 0.09}, {0.05, 0.2}, {0.06, 0.5}, {0.02, 0.3}, {0.03, 0.3}, {0.1, 0.4}, {0.05, 0.5},
            {0.01, 0.1}, {0.03, 0.3}, {0.07, 0.5}, {0.01, 0.01}, {0.02, 0.01}, {0.01, 0.02}, {0.03, 0.05},
            {0.02, 0.09}, {0.02, 0.09}};

    /**
     * Computed from feeds.length, 170, while the object is built. Field initializers run in the
     * order written, so this line sees a filled array only because feeds is declared above; moving
     * a count line above its array makes the compiler reject the simple-name reference as an
     * illegal forward reference. The value is set once at construction, and because the array
     * reference is final it cannot be swapped for one of another length, so count and array stay
     * in step. Editing rows in the feeds initializer changes this count with no other edit.
     */
    public final int feedCount = feeds.length;
    /**
     * Equals wallets.length, 70, seven runs of ten rows. Valid row indexes run from 0 to
     * walletCount - 1, that is 0 to 69; walletCount itself is one past the end, and using it as an
     * index throws ArrayIndexOutOfBoundsException.
     */
    public final int walletCount = wallets.length;
    /**
     * Equals touchUpgrades.length, 180, the most rows of any seven-column table here. Its last
     * valid index, 179, is the row whose column 3 holds 2,000,000,000 and whose column 2 holds
     * 106.
     */
    public final int touchCount = touchUpgrades.length;
    /**
     * Equals powerUpgrades.length, 70. It matches walletCount only because both tables have
     * seventy rows; the arrays are independent, and adding a row to one leaves the other count
     * unchanged.
     */
    public final int powerCount = powerUpgrades.length;
    /**
     * Equals cats.length, 14. A loop from 0 to catCount - 1 visits the rows in array order, which
     * for indexes 1 to 4 is not the order of the numbers in their resource names.
     */
    public final int catCount = cats.length;
    /**
     * Equals pets.length, 20; the leading number in each row plays no part in the count, so rows
     * holding 1, 2 or 3 there each add exactly one.
     */
    public final int petCount = pets.length;
    /**
     * Equals treasures.length, 62, even though the initializer spans fewer lines because rows are
     * packed and split across lines. Rows are four ints wide, so this count bounds only the first
     * index.
     */
    public final int treasureCount = treasures.length;
    /**
     * Equals achievements.length, 61, covering both the 51 rows flagged 0 and the ten flagged 1;
     * no field here holds the number of rows flagged 1.
     */
    public final int achievementCount = achievements.length;
    /**
     * Equals tips.length, 68; the trailing comma and blank line at the end of the initializer do
     * not add a row.
     */
    public final int tipCount = tips.length;
    /**
     * Equals quizzes.length, 30, although the initializer is written on fewer lines because some
     * lines hold more than one row.
     */
    public final int quizCount = quizzes.length;
    /**
     * Equals ratios.length, 25, the size of the only double table. Its bound differs from the
     * other counts: indexes 14 to 24 are valid here but not in cats, and indexes 20 to 24 are
     * valid here but not in pets.
     */
    public final int ratioCount = ratios.length;

    /**
     * The shared object handed out by getInstance. It starts null and remains null until the first
     * getInstance call, so reading this field directly before that call yields null rather than
     * the tables. The field is public and not final, so code elsewhere can assign it; the next
     * getInstance call then returns whatever object was stored, or builds a new one when null was
     * stored, while earlier callers keep the object they already hold.
     */
    public static GameTables instance;

    /**
     * Returns the shared object, creating it on first use. The first call pays for building every
     * table at once, all the arrays above and then the counts; every later call just returns the
     * stored reference, so all callers read and write the same arrays.
     */
    public static GameTables getInstance() {
        // The null test decides between building and reusing: once the field holds an object this
        // branch is skipped, so later calls do no construction work.
        if (instance == null) {
            // Constructing runs the array initializers in declaration order and then the count
            // fields, so by the time the object is stored in the field every count already matches
            // its array.
            instance = new GameTables();
        }
        // Returns the object now in the field, which the branch above has just filled if it was
        // empty.
        return instance;
    }

}
