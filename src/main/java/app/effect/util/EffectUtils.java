/*
 * Maps numeric effect types to effect filter classes. loadEffectNames fills a shared list of
 * display names from the EffectType enum. createEffect builds a new filter for a type from 1 to
 * 45, and applyEffect passes a width and height to the static size setter of that type's class.
 * The two switches do not cover the same set of types: applyEffect has no case for 19, 38 or 44.
 */
package app.effect.util;

import android.content.Context;

import app.effect.filters.Effect01;
import app.effect.filters.Effect02;
import app.effect.filters.Effect03;
import app.effect.filters.Effect04;
import app.effect.filters.Effect05;
import app.effect.filters.Effect06;
import app.effect.filters.Effect07;
import app.effect.filters.Effect08;
import app.effect.filters.Effect09;
import app.effect.filters.Effect10;
import app.effect.filters.Effect11;
import app.effect.filters.Effect12;
import app.effect.filters.Effect13;
import app.effect.filters.Effect14;
import app.effect.filters.Effect15;
import app.effect.filters.Effect16;
import app.effect.filters.Effect17;
import app.effect.filters.Effect18;
import app.effect.filters.Effect19;
import app.effect.filters.Effect20;
import app.effect.filters.Effect21;
import app.effect.filters.Effect22;
import app.effect.filters.Effect23;
import app.effect.filters.Effect24;
import app.effect.filters.Effect25;
import app.effect.filters.Effect26;
import app.effect.filters.Effect27;
import app.effect.filters.Effect28;
import app.effect.filters.Effect29;
import app.effect.filters.Effect30;
import app.effect.filters.Effect31;
import app.effect.filters.Effect32;
import app.effect.filters.Effect33;
import app.effect.filters.Effect34;
import app.effect.filters.Effect35;
import app.effect.filters.Effect36;
import app.effect.filters.Effect37;
import app.effect.filters.Effect38;
import app.effect.filters.Effect39;
import app.effect.filters.Effect40;
import app.effect.filters.Effect41;
import app.effect.filters.Effect42;
import app.effect.filters.Effect43;
import app.effect.filters.Effect44;
import app.effect.filters.Effect45;
import app.render.filter.EffectBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EffectUtils {

    /**
     * Empty until loadEffectNames runs. After that it is the fixed-size list that method builds,
     * so add and remove on it throw.
     */
    public static List<String> effectNames = new ArrayList<>();

    public static int[] groupStarts = {0, 19, 38, 44};

    /**
     * Derives names from the enum constants' string forms in declaration order, then stores them
     * in effectNames and returns that same list. Each call replaces the list object, so references
     * taken from an earlier call keep the old list.
     */
    public static List<String> loadEffectNames() {
        // Arrays.toString joins constants as "[A, B, C]". The regex drops the first and last
        // characters, which are the brackets, and splitting on ", " yields A, B and C. A constant
        // whose string form contained ", " would be split in two. With no constants, the result is
        // a one-element list holding an empty string.
        effectNames = Arrays.asList(Arrays.toString(EffectType.values()).replaceAll("^.|.$", "").split(", "));
        return effectNames;
    }

    /**
     * Builds a new filter instance on each call. Types 1 to 45 each map to their own numbered
     * class, and any other value returns null, so callers must check the result.
     */
    public static EffectBase createEffect(Context context, int type){
        List<EffectBase> mEffects = new ArrayList<>(effectNames.size());
        EffectBase effect = null;
        // Each case constructs one filter and breaks, so at most one constructor runs per call.
        switch (type) {
            case 1:
                effect = new Effect01();
                break;
            case 2:
                effect = new Effect02();
                break;
            case 3:
                effect = new Effect03();
                break;
            case 4:
                effect = new Effect04();
                break;
            case 5:
                effect = new Effect05();
                break;
            case 6:
                effect = new Effect06();
                break;
            case 7:
                effect = new Effect07();
                break;
            case 8:
                effect = new Effect08();
                break;
            case 9:
                effect = new Effect09();
                break;
            case 10:
                effect = new Effect10();
                break;
            case 11:
                effect = new Effect11();
                break;
            case 12:
                effect = new Effect12();
                break;
            case 13:
                effect = new Effect13();
                break;
            case 14:
                effect = new Effect14();
                break;
            case 15:
                effect = new Effect15();
                break;
            case 16:
                effect = new Effect16();
                break;
            case 17:
                effect = new Effect17();
                break;
            case 18:
                effect = new Effect18();
                break;
            case 19:
                // Types 19, 20 and 25 are the only constructors here that take the context; all
                // the others ignore it.
                effect = new Effect19(context);
                break;
            case 20:
                effect = new Effect20(context);
                break;
            case 21:
                effect = new Effect21();
                break;
            case 22:
                effect = new Effect22();
                break;
            case 23:
                effect = new Effect23();
                break;
            case 24:
                effect = new Effect24();
                break;
            case 25:
                effect = new Effect25(context);
                break;

            case 26:
                effect = new Effect26();
                break;
            case 27:
                effect = new Effect27();
                break;
            case 28:
                effect = new Effect28();
                break;
            case 29:
                effect = new Effect29();
                break;
            case 30:
                effect = new Effect30();
                break;
            case 31:
                effect = new Effect31();
                break;
            case 32:
                effect = new Effect32();
                break;
            case 33:
                effect = new Effect33();
                break;
            case 34:
                effect = new Effect34();
                break;
            case 35:
                effect = new Effect35();
                break;
            case 36:
                effect = new Effect36();
                break;
            case 37:
                effect = new Effect37();
                break;
            case 38:
                effect = new Effect38();
                break;
            case 39:
                effect = new Effect39();
                break;
            case 40:
                effect = new Effect40();
                break;
            case 41:
                effect = new Effect41();
                break;
            case 42:
                effect = new Effect42();
                break;
            case 43:
                effect = new Effect43();
                break;
            case 44:
                effect = new Effect44();
                break;
            case 45:
                effect = new Effect45();
                break;
        }
        // Still null here when the type fell outside every case.
        return effect;
    }

    /**
     * Forwards a width and height to the numbered effect class's static setSize, so it works on
     * the class rather than on an instance from createEffect. Types without a case, which are 19,
     * 38, 44 and anything outside 1 to 45, make the call a no-op.
     */
    public static void applyEffect(int type, int wid, int hei) {
        switch (type) {
            case 1:
                // Example: applyEffect(1, 1080, 720) ends in Effect01.setSize(1080, 720) and
                // leaves every other class untouched.
                Effect01.setSize(wid,hei);
                break;
            case 2:
                Effect02.setSize(wid,hei);
                break;
            case 3:
                Effect03.setSize(wid,hei);
                break;
            case 4:
                Effect04.setSize(wid,hei);
                break;
            case 5:
                Effect05.setSize(wid,hei);
                break;
            case 6:
                Effect06.setSize(wid,hei);
                break;
            case 7:
                Effect07.setSize(wid,hei);
                break;
            case 8:
                Effect08.setSize(wid,hei);
                break;
            case 9:
                Effect09.setSize(wid,hei);
                break;
            case 10:
                Effect10.setSize(wid,hei);
                break;
            case 11:
                Effect11.setSize(wid,hei);
                break;
            case 12:
                Effect12.setSize(wid,hei);
                break;
            case 13:
                Effect13.setSize(wid,hei);
                break;
            case 14:
                Effect14.setSize(wid,hei);
                break;
            case 15:
                Effect15.setSize(wid,hei);
                break;
            case 16:
                Effect16.setSize(wid,hei);
                break;
            case 17:
                Effect17.setSize(wid,hei);
                break;
            case 18:
                Effect18.setSize(wid,hei);
                break;
            // There is no case 19, so type 19 falls through the switch and nothing is sized,
            // although createEffect does build Effect19.
            case 20:
                Effect20.setSize(wid,hei);
                break;
            case 21:
                Effect21.setSize(wid,hei);
                break;
            case 22:
                Effect22.setSize(wid,hei);
                break;
            case 23:
                Effect23.setSize(wid,hei);
                break;
            case 24:
                Effect24.setSize(wid,hei);
                break;
            case 25:
                Effect25.setSize(wid,hei);
                break;
            case 26:
                Effect26.setSize(wid,hei);
                break;
            case 27:
                Effect27.setSize(wid,hei);
                break;
            case 28:
                Effect28.setSize(wid,hei);
                break;
            case 29:
                Effect29.setSize(wid,hei);
                break;

            case 30:
                Effect30.setSize(wid,hei);
                break;
            case 31:
                Effect31.setSize(wid,hei);
                break;
            case 32:
                Effect32.setSize(wid,hei);
                break;
            case 33:
                Effect33.setSize(wid,hei);
                break;
            case 34:
                Effect34.setSize(wid,hei);
                break;
            case 35:
                Effect35.setSize(wid,hei);
                break;
            case 36:
                Effect36.setSize(wid,hei);
                break;
            case 37:
                Effect37.setSize(wid,hei);
                break;
            // There is no case 38 either, so Effect38 is never sized through this method.
            case 39:
                Effect39.setSize(wid,hei);
                break;
            case 40:
                Effect40.setSize(wid,hei);
                break;
            case 41:
                Effect41.setSize(wid,hei);
                break;
            case 42:
                Effect42.setSize(wid,hei);
                break;
            case 43:
                Effect43.setSize(wid,hei);
                break;
            // Case 44 is skipped as well, so the class sized just before Effect45 is Effect43.
            case 45:
                Effect45.setSize(wid,hei);
                break;
        }
    }
}
