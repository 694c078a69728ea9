/*
 * Empty model class with no fields or methods, so it carries no data.
 */
package veldetor.agent.room.personal.ui.activity.wode.model;

public class MyDaikanRelustBean {

}
