/*
 * One language entry: a display name and its locale code, both set by the constructor.
 */
package com.zalnozo.photovideomusic.Language_Data;

public class Model_Languages {

    public String lang_Name;
    public String lang_Codes;

    public Model_Languages(String name, String code) {
        lang_Name = name;
        lang_Codes = code;
    }
}
