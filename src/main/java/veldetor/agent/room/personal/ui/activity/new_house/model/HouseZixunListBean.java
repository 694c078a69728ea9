/*
 * Response subclass for a list of news entries: data holds news plus an integer count. Each
 * NewsBean carries news_id, title, thumb and a nested CategoryBean whose only field is name.
 * Reading a category name takes two steps, getCategory() then getName(), and the first returns
 * null when the entry had no category, so callers must check it.
 */
package veldetor.agent.room.personal.ui.activity.new_house.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class HouseZixunListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<NewsBean> news;
        /**
         * count is stored apart from news and need not equal news.size(); it reads 0 when absent.
         */
        private int count;

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public static class NewsBean {

            /**
             * news_id is a String, so equality checks must use equals.
             */
            private String news_id;
            private String title;
            private String thumb;
            private CategoryBean category;

            public String getNews_id() {
                return news_id;
            }

            public void setNews_id(String news_id) {
                this.news_id = news_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public CategoryBean getCategory() {
                return category;
            }

            public void setCategory(CategoryBean category) {
                this.category = category;
            }

            /**
             * Mirrors a nested object with one name field, not a flat string.
             */
            public static class CategoryBean {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
