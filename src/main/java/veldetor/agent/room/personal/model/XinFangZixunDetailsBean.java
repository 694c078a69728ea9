/*
 * Holds a server answer: the shared code and msg plus data, which has a title, a create_time and a
 * content, all as plain strings, and a nested category object that holds only a name. No field is
 * parsed or checked here, so the time stays in whatever text form it was set with.
 */
package veldetor.agent.room.personal.model;

import veldetor.agent.room.personal.data.Response;

public class XinFangZixunDetailsBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String create_time;
        private String content;
        /**
         * Null until set, so reading the category name through getCategory().getName() throws
         * NullPointerException when category is missing.
         */
        private CategoryBean category;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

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
