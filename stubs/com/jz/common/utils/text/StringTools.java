/*
 * Stand-in for the maker's common library (com.jz.common.utils), which can't be had here: only
 * the member this project calls, written from its caller.
 */
package com.jz.common.utils.text;

public class StringTools {

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
