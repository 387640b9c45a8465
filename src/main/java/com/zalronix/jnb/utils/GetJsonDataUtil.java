/*
 * Reads a whole text file from the app's assets as UTF-8 and returns it as one string, for callers
 * that parse bundled JSON.
 */
package com.zalronix.jnb.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    /**
     * 读取 assets 下的 json 文件，e.g. "province.json"; "" when it cannot be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            // Lines are joined without their line breaks, which leaves the parsed JSON unchanged.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
