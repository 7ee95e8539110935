/*
 * Gson model for the news reply that NewsFragment reads: it checks getSuccess, then copies
 * getNewsList into its adapter's list. Each NewsItem holds title, description, link, image
 * address, publish time, content and author strings.
 */
package app.news.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsResponse implements Serializable {

    @SerializedName("msg")
    private String msg;
    @SerializedName("success")
    private Boolean success;
    @SerializedName("NewsList")
    private List<NewsItem> newsList = null;

    public List<NewsItem> getNewsList() {
        return newsList;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * NewsItem is an inner class, not a static one, so any enclosing NewsResponse reference it
     * carries is serialized along with it; both types implement Serializable.
     */
    public class NewsItem implements Serializable {

        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("URL")
        private String url;
        @SerializedName("URLToImage")
        private String urlToImage;
        @SerializedName("PublishedAT")
        private String publishedAt;
        @SerializedName("content")
        private String content;
        @SerializedName("author")
        private String author;

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public String getUrlToImage() {
            return urlToImage;
        }
    }
}
