package veldetor.agent.room.personal.data;

/**
 * TRANSACTION and STORE share the value 4. A switch on messageDetailsType cannot have case labels
 * for both.
 */
public interface HouseInterface {

    //会话
    int CONVERSATION = 1;

    //系统消息
    int SYSTEM = 2;

    //企业资讯
    int ENTERPRISE = 3;

    //交易消息
    int TRANSACTION = 4;

    //商家消息
    int STORE = 4;

    String conversationInfoImage(); //会话头像

    String conversationInfoName(); //名字

    int messageDetailsType(); //消息类型

    String serviceTitle(); //消息标题

    int serviceImage(); //消息图片

    String message(); //消息详情

    String messageTime(); //消息时间
}
