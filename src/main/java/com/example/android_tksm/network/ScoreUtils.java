/*
 * Turns score strings into numbers and grades a response against an expected answer; blank text
 * and the literal "null" count as zero, so unscored answers add nothing to sumScores.
 */
package com.example.android_tksm.network;

import android.text.TextUtils;

import com.example.android_tksm.bean.Answer;

import java.util.List;

@SuppressWarnings("ALL")
public class ScoreUtils {
    /**
     * 空值或"null"时返回0
     */
    public static float parseFloatOrZero(String score) {
        return TextUtils.isEmpty(score)||score.equals("null")?0:Float.parseFloat(score);
    }

    /**
     * Same zero rule as parseFloatOrZero; other text that is not a whole number, such as "2.5",
     * makes Integer.parseInt throw.
     */
    public static int parseIntOrZero(String score) {
        return TextUtils.isEmpty(score)||score.equals("null")?0:Integer.parseInt(score);
    }

    /**
     * 计算总分
     */
    public static float sumScores(List<Answer> answerList) {
        float score = 0;
        for (Answer answer : answerList) {
            String scores = answer.getScore();
            score += parseFloatOrZero(scores);
        }
        return score;
    }

    /**
     * 比较内容得出的对错级别，
     * 0表示0分，
     * 1表示正确，
     * 2表示错误
     */
    public static int matchLevel(String rightAnswer, String response) {
        // Blank input, or a response longer than rightAnswer, returns 2 without comparing any
        // characters.
        if (TextUtils.isEmpty(rightAnswer) || TextUtils.isEmpty(response) || rightAnswer.length() < response.length()) {
            return 2;
        }else {
            char[] resCharArray = response.trim().toCharArray();
            int rightLevel = 0;
                // Equal strings return 0; otherwise the result is 1 if every trimmed response
                // character occurs in rightAnswer, else 2. With rightAnswer "ABCD": "ABCD" gives
                // 0, "DB" gives 1, "AE" gives 2.
                if (!rightAnswer.equals(response)) {
                    rightLevel = 1;
                    for (int i = 0; i < resCharArray.length; i++) {
                        if (rightAnswer.indexOf(resCharArray[i]) == -1) {
                            rightLevel = 0;
                        }

                    }
                    rightLevel = rightLevel == 1 ? 1 : 2;
                }
            return rightLevel;
        }
    }

    public static Integer parseDigits(String str) {
        char[] chars=str.toCharArray();
        int num=0;
        for (int i=0;i<chars.length;i++){
            // Each digit is added and then shifted one place, so the final division undoes one
            // extra shift: "123" goes 10, 120, 1230, then 123; an empty string gives 0.
            num+=chars[i] -'0';
            num*=10;
        }
        return num/10;
    }
}
