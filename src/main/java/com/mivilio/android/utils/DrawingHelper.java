/*
 * Maps terminals to visual resources and converts between dp and pixels. A terminal's numeric id
 * modulo eight picks one of eight palette slots, and both the style resource and the RGB colour
 * are chosen by that same slot. The drawable is chosen from the terminal's type name instead.
 */
package com.mivilio.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.mivilio.android.R;
import com.mivilio.api.Terminal;

import java.util.Locale;

public class DrawingHelper {

    private static int MAX_TRAIL_COLORS = 8;

    public static int convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the Android baseline density; e.g. at 480 dpi, 300 px gives 100 dp. The int
        // cast truncates the fraction.
        float dp = px / (metrics.densityDpi / 160f);
        return (int) dp;
    }

    public static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return (int) px;
    }

    public static int getTerminalDrawableResourceId(Context context, Terminal terminal) {
        // e.g. type "Fire Truck" becomes the resource name fire_truck; Locale.ROOT keeps
        // lowercasing the same in every locale.
        String drawableName = terminal.getType().replace(" ", "_").toLowerCase(Locale.ROOT);
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(drawableName, "drawable", packageName);
        // getIdentifier returns 0 when no drawable has that name, so the unknown icon is used.
        return resourceId == 0 ? R.drawable.unknown : resourceId;
    }

    public static int getTerminalColorId(Terminal terminal){
        // e.g. id 13 gives slot 5. A negative id gives a negative remainder, which matches no case
        // below and falls through to each method's fallback.
        return terminal.getId().intValue() % MAX_TRAIL_COLORS;
    }

    public static int getTerminalStyleResource(Terminal terminal){
        switch (getTerminalColorId(terminal)){
            case 0: return R.style.default_event_colors;
            case 1: return R.style.event_colors_1;
            case 2: return R.style.event_colors_2;
            case 3: return R.style.event_colors_3;
            case 4: return R.style.event_colors_4;
            case 5: return R.style.event_colors_5;
            case 6: return R.style.event_colors_6;
            case 7: return R.style.event_colors_7;
        }
        return R.style.default_event_colors;
    }

    /**
     * Uses the same slot as getTerminalStyleResource; only a negative slot reaches the white
     * fallback.
     */
    public static int getTerminalColor(Terminal terminal){
        switch (getTerminalColorId(terminal)){
            case 0: return Color.rgb(77, 128, 202);
            case 1: return Color.rgb(76, 168, 202);
            case 2: return Color.rgb(77, 202, 88);
            case 3: return Color.rgb(214, 178, 26);
            case 4: return Color.rgb(226, 133, 37);
            case 5: return Color.rgb(231, 65, 164);
            case 6: return Color.rgb(147, 61, 231);
            case 7: return Color.rgb(48, 37, 228);
        }
        return Color.WHITE;
    }
}
