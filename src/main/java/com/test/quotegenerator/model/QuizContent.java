/*
 * Gson-mapped quiz item that pairs a Quote, read from the Text key, with an image whose address
 * sits in a nested Url key under ImageUrl. The field named ImageUrl has the same name as the inner
 * class that is its type.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizContent {

    @Expose
    @SerializedName("Text")
    private Quote Text;

    @Expose
    @SerializedName("ImageUrl")
    private ImageUrl ImageUrl;


    public Quote getText() {
        return Text;
    }

    public void setText(Quote text) {
        this.Text = text;
    }

    public ImageUrl getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(ImageUrl imageUrl) {
        this.ImageUrl = imageUrl;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing QuizContent instance.
     */
    public class ImageUrl {

        @Expose
        @SerializedName("Url")
        private String Url;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            this.Url = url;
        }

    }

}
