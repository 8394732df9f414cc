package com.syvetor.drama;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowColor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * A test's arrangement around the hidden colours: the screens pass colour strings that are hidden (here "")
 * to {@code Color.parseColor}, which throws on "". Under this shadow "" answers grey; any other string is
 * parsed as the framework does. Nothing is decoded.
 */
@Implements(Color.class)
public class ShadowHiddenColor extends ShadowColor {

    @Implementation
    protected static int parseColor(String colorString) {
        if (colorString.isEmpty()) {
            return Color.GRAY;
        }
        return reflector(ColorReflector.class).parseColor(colorString);
    }

    @ForType(Color.class)
    interface ColorReflector {
        @Static
        @Direct
        int parseColor(String colorString);
    }
}
