/*
 * Shared string type tags for cards, users, auto-login, answer cards and student cards, read as
 * plain public static fields.
 */
package com.example.android_tksm.constant;

public class Constants {
    public static String cardType="CARD";
    public static String userType="USER";
    public static String autoLoginType="ATOLOGIN";

    public static String jjbCardType="JJBASWERCARD";
    public static String answerCardType="ASWERCARD";

    public static String studentCardType="STUDENTCARD";
}
