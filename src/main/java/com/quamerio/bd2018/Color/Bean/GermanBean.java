/*
 * Holds ten values in public, mutable fields, filled once by the constructor in parameter order
 * with no checking. It has LaligaBean's nine fields plus details_img, so code that moves from one
 * type to the other must supply that last argument.
 */
package com.quamerio.bd2018.Color.Bean;

public class GermanBean {
    public String new_img;
    public String tv_name;
    public String tv_name_name;
    public String tv_time;
    public int tv_number;
    public String tv_name_1;
    public String tv_context_1;
    public String tv_name_2;
    public String tv_context_2;
    public String details_img;

    public GermanBean(String new_img, String tv_name, String tv_name_name, String tv_time, int tv_number, String tv_name_1, String tv_context_1, String tv_name_2, String tv_context_2, String details_img) {
        this.new_img = new_img;
        this.tv_name = tv_name;
        this.tv_name_name = tv_name_name;
        this.tv_time = tv_time;
        this.tv_number = tv_number;
        this.tv_name_1 = tv_name_1;
        this.tv_context_1 = tv_context_1;
        this.tv_name_2 = tv_name_2;
        this.tv_context_2 = tv_context_2;
        this.details_img = details_img;
    }
}
