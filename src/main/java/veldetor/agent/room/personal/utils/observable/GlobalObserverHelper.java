package veldetor.agent.room.personal.utils.observable;

import java.util.Observable;

// 观察者。用于全局观察数据是否发生改变
public class GlobalObserverHelper {
    // 监听当前登录信息是否发生变化
    public static Observable user_info = new SimpleObservable();
    //监听当前视频点击发生变化
    public static Observable video_house = new SimpleObservable();
    //上传视频完成状态
    public static Observable video_upload = new SimpleObservable();
    // 监听最新资讯的是否发生变化
    public static Observable news_core = new SimpleObservable();
    // 上传事件
    public static Observable used_load = new SimpleObservable();
    // house type change event
    public static Observable house_type = new SimpleObservable();
    // 搜索物业类型
    public static Observable search_type = new SimpleObservable();
    // 搜索住宅 写字楼
    public static Observable search_residence_type = new SimpleObservable();
    // 市区独立房更多
    public static Observable city_upload_house = new SimpleObservable();
    // 3d全景图地址上传
    public static Observable anth_url = new SimpleObservable();
    // 住宅列表
    public static Observable residence_list = new SimpleObservable();
    // 新房列表
    public static Observable new_house = new SimpleObservable();
    // 二手房列表
    public static Observable two_house = new SimpleObservable();
    // 租房列表
    public static Observable rent_house = new SimpleObservable();
    // 住宅列表
    public static Observable residence_house = new SimpleObservable();
    // 商业/写字楼列表
    public static Observable residence_weihuren = new SimpleObservable();
    // 我的总资源客户列表
    public static Observable me_source_customers = new SimpleObservable();
    // 我的收藏楼盘
    public static Observable collect_house_list = new SimpleObservable();
    // 所有带看列表
    public static Observable all_daikan = new SimpleObservable();
    // 新房带看列表
    public static Observable new_daikan = new SimpleObservable();
    // 二手房带看列表
    public static Observable two_daikan = new SimpleObservable();
    // 租房带看列表
    public static Observable rent_daikan = new SimpleObservable();

}
