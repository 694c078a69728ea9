package veldetor.agent.room.personal.utils.net;

import veldetor.agent.room.personal.cpupons.model.CouponsImagesResponse;
import veldetor.agent.room.personal.cpupons.model.CouponsListResponse;
import veldetor.agent.room.personal.cpupons.model.DiscountListResponse;
import veldetor.agent.room.personal.cpupons.model.MeCouponsCountResponse;
import veldetor.agent.room.personal.cpupons.model.UnusedListResponse;
import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.model.CityListBean;
import veldetor.agent.room.personal.model.CitySanjiBean;
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.model.PhoneprotectionBean;
import veldetor.agent.room.personal.model.TmCodeBean;
import veldetor.agent.room.personal.model.XinFangZixunDetailsBean;
import veldetor.agent.room.personal.model.ZixunDetailsBean;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyDetailsBean;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyListBean;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyPersonFlowListBean;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyPersonListBean;
import veldetor.agent.room.personal.ui.activity.bounty.model.RecommendBountyBean;
import veldetor.agent.room.personal.ui.activity.caiji.model.CheckCollectIsDetailsPage;
import veldetor.agent.room.personal.ui.activity.caiji.model.CollectBean;
import veldetor.agent.room.personal.ui.activity.caiji.model.CollectErShouFangBean;
import veldetor.agent.room.personal.ui.activity.caiji.model.CollectHouseImageBean;
import veldetor.agent.room.personal.ui.activity.caiji.model.CollectZuFangBean;
import veldetor.agent.room.personal.ui.activity.data.model.AuthorKuaishouDouyinResponse;
import veldetor.agent.room.personal.ui.activity.data.model.DouyinKuaishouResponse;
import veldetor.agent.room.personal.ui.activity.data.model.MendianGroupListBean;
import veldetor.agent.room.personal.ui.activity.data.model.MyDataBean;
import veldetor.agent.room.personal.ui.activity.data.model.MyDataInitializationBean;
import veldetor.agent.room.personal.ui.activity.data.model.MyMendianJjrBean;
import veldetor.agent.room.personal.ui.activity.data.model.SiyuDataBean;
import veldetor.agent.room.personal.ui.activity.data.model.SiyuDataFenxiBean;
import veldetor.agent.room.personal.ui.activity.data.model.SiyuHouseBean;
import veldetor.agent.room.personal.ui.activity.flexible_employment.model.FlexibleEmploymentResponse;
import veldetor.agent.room.personal.ui.activity.flow.model.author.AuthListBean;
import veldetor.agent.room.personal.ui.activity.flow.model.author.BindMpAccountBean;
import veldetor.agent.room.personal.ui.activity.flow.model.cloud_video.CloudVideoListReponse;
import veldetor.agent.room.personal.ui.activity.flow.model.cloud_video.VideoDetailsResponse;
import veldetor.agent.room.personal.ui.activity.flow.model.data_comparison.ComparisonBean;
import veldetor.agent.room.personal.ui.activity.flow.model.data_comparison.TodayComparisonBean;
import veldetor.agent.room.personal.ui.activity.flow.model.video.AudioBean;
import veldetor.agent.room.personal.ui.activity.flow.model.video.CloudVideoResponse;
import veldetor.agent.room.personal.ui.activity.houselist.model.NewHouseListBean;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.activity.kehu.model.KeyuanDetailsBean;
import veldetor.agent.room.personal.ui.activity.kehu.model.KeyuanGenjinListBean;
import veldetor.agent.room.personal.ui.activity.kehu.model.KeyuanXuanxianBean;
import veldetor.agent.room.personal.ui.activity.kehu.model.UpdataKehuResponse;
import veldetor.agent.room.personal.ui.activity.league.model.LeagueResponse;
import veldetor.agent.room.personal.ui.activity.liebian.model.AddJingxuanHouseBean;
import veldetor.agent.room.personal.ui.activity.liebian.model.AddPageBean;
import veldetor.agent.room.personal.ui.activity.liebian.model.ImgModelBean;
import veldetor.agent.room.personal.ui.activity.liebian.model.NewsListBean;
import veldetor.agent.room.personal.ui.activity.liebian.model.QrCodeBean;
import veldetor.agent.room.personal.ui.activity.liebian.model.ShareBean;
import veldetor.agent.room.personal.ui.activity.liebian.model.TextModelBean;
import veldetor.agent.room.personal.ui.activity.login.model.CreateOrderBean;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.activity.login.model.HuanxinBean;
import veldetor.agent.room.personal.ui.activity.login.model.LoginBean;
import veldetor.agent.room.personal.ui.activity.login.model.OrderAffirmInfoBean;
import veldetor.agent.room.personal.ui.activity.login.model.ProductInfoBean;
import veldetor.agent.room.personal.ui.activity.login.model.UnifiedOrderInfoBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.AboutPeopleBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.BannerImageBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.BaobeiDetails;
import veldetor.agent.room.personal.ui.activity.new_house.model.BaobeiInitBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.BaobeiListBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.HouseStatusBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.HouseZixunListBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.HuxingJiesaoBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.KexuanWeihurenBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.NewHouseContentBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.NewHouseInfoBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.WeihurenSaixuanBean;
import veldetor.agent.room.personal.ui.activity.news.model.MessageWeiduBean;
import veldetor.agent.room.personal.ui.activity.news.model.XiaoxiCenterBean;
import veldetor.agent.room.personal.ui.activity.news.model.XiaoxiDetilsBean;
import veldetor.agent.room.personal.ui.activity.news.model.XiaoxiListBean;
import veldetor.agent.room.personal.ui.activity.poster.model.PosterBean;
import veldetor.agent.room.personal.ui.activity.poster.model.PosterInfoBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.EditHouseTypeBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.EditNewHouseBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.HouseTypeLiseBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.PublishNewHousepageBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.PushNewHouseBean;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.EditRentHouseData1;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.EditRentHouseData2;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.CityPushHouseBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.EditHouseData1;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.EditHouseData2;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PublishhousepageBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushHouseBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.SearchXiaoquBean;
import veldetor.agent.room.personal.ui.activity.recommend.model.MeRecommendHouseResponse;
import veldetor.agent.room.personal.ui.activity.recommend.model.MeRecommendPassengerDetailsResponse;
import veldetor.agent.room.personal.ui.activity.recommend.model.MeRecommendPassengerResponse;
import veldetor.agent.room.personal.ui.activity.recommend.model.RecommendHouseDetailsResponse;
import veldetor.agent.room.personal.ui.activity.recommend.model.RecommendHousezuDetailsResponse;
import veldetor.agent.room.personal.ui.activity.rent_house.model.OwnerBean;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseInfo;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.ChangeFaburenListBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.DaikanContentBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.DaikanNumBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.GenjinListBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.HouseGenjinSaixuanBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.SecondAboutPeopleBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.SecondHouseInfo;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.WeihurenBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.XiajiaBean;
import veldetor.agent.room.personal.ui.activity.statistics.model.StatisticsModelReponse;
import veldetor.agent.room.personal.ui.activity.wode.model.DaikanListBean;
import veldetor.agent.room.personal.ui.activity.wode.model.MainHouseBean;
import veldetor.agent.room.personal.ui.activity.wode.model.MyGongfangListBean;
import veldetor.agent.room.personal.ui.activity.wode.model.MyGongfangchiDetailsBean;
import veldetor.agent.room.personal.ui.activity.wode.model.MyGongkeListBean;
import veldetor.agent.room.personal.ui.activity.wode.model.MyGongkechiDetailBean;
import veldetor.agent.room.personal.ui.activity.wode.model.MyRentYuekanDetailsBean;
import veldetor.agent.room.personal.ui.activity.wode.model.MySecondYuekanDetailsBean;
import veldetor.agent.room.personal.ui.activity.wode.model.ZufangGongfangResponse;
import veldetor.agent.room.personal.ui.fragment.chaojihome.model.HomeLiuliangResponse;
import veldetor.agent.room.personal.ui.fragment.chaojihome.model.HomeTongjiResponse;
import veldetor.agent.room.personal.ui.fragment.chaojihome.model.SameMothResponse;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.model.DaibanBean;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.model.InviteFriendsBean;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.model.InviteFriendsShareBean;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.model.TongjiBean;
import veldetor.agent.room.personal.ui.fragment.houselist.model.AreaContentBean;
import veldetor.agent.room.personal.ui.fragment.houselist.model.ScreenLableBean;
import veldetor.agent.room.personal.ui.fragment.keyuan.model.AllKeyuanBean;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.model.MarketingCustomersAllListBean;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.model.MarketingCustomersContrastResponse;
import veldetor.agent.room.personal.ui.fragment.message_core.model.ImUserResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.AllResidenceListResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.RegionAndSubwayResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.ResidenceBannerResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.ResidenceDetailsResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.ResidenceMaintainRelevantPersonnelListResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.ResidenceSelectCategoryResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.ResidenceSwitchResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.SearchConditionResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.UpdateResidenceResponse;
import veldetor.agent.room.personal.ui.fragment.wode.model.AllDaikanBean;
import veldetor.agent.room.personal.ui.fragment.wode.model.AllGenjinBean;
import veldetor.agent.room.personal.ui.fragment.wode.model.CheckversionBean;
import veldetor.agent.room.personal.ui.fragment.wode.model.MyBaobeiListBean;
import veldetor.agent.room.personal.ui.fragment.wode.model.MyHuokeListBean;
import veldetor.agent.room.personal.ui.fragment.wode.model.MyShareRecordBean;
import veldetor.agent.room.personal.ui.fragment.wode.model.MyUserGenjinListBean;
import veldetor.agent.room.personal.ui.fragment.wode.model.NewSCListBean;
import veldetor.agent.room.personal.ui.fragment.wode.model.RentSCListBean;
import veldetor.agent.room.personal.ui.fragment.wode.model.ResidenceGenjinResponse;
import veldetor.agent.room.personal.ui.fragment.wode.model.SecondSCListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RetrofitService {


    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/login/mobile_login/mobileloginv1")
    public Observable<LoginBean> mobileLogin(@Field("mobile") String mobile, @Field("mcode") String mcode);


    /**
     * 登录--密码
     */
    @FormUrlEncoded
    @POST("/login/password_login/mobileloginv1")
    public Observable<LoginBean> passwordLogin(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * 设置初始密码
     */
    @FormUrlEncoded
    @POST("/login/password_login/setpassword")
    public Observable<CommonBean> setpassword(@Field("mobile") String mobile, @Field("mcode") String mcode, @Field("password") String password);

    /**
     * 验证码
     */
    @FormUrlEncoded
    @POST("/common/mcode/getmcode")
    public Observable<TmCodeBean> getTmCode(@Field("type") String type, @Field("mobile") String mobile);

    /**
     * 查看banben
     */
    @GET("common/version/checkversion")
    Observable<CheckversionBean> checkversion(@Query("phone_type") String phone_type);

    /**
     * 图片上传
     */
    @POST("/common/image_upload/uploadTouxiang")
    @Multipart
    Observable<UploadimgBean> upLoadHeadImg(
            @Part MultipartBody.Part part,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign
    );

    /**
     * 图片上传
     */
    @POST("/ershoufang/publish_sale/uploadHouseImages")
    @Multipart
    Observable<UploadimgBean> upLoadErshoufangImg(
            @Query("type") String type,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign,
            @Part MultipartBody.Part part
    );

    /**
     * 根据type上传房产证的照片
     */
    @POST("/ershoufang/publish/uploadPremisesPermitImages")
    @Multipart
    Observable<UploadimgBean> upLoadFangchanzhengImg(
            @Query("type") String type,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign,
            @Part MultipartBody.Part part
            );

    /**
     * 上新房总图多张
     */
    @POST("/common/image_upload/houseuploadimages")
    @Multipart
    Observable<UploadimgBean> upLoadNewHouseImg(
            @Query("type") String type,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign,
            @Part MultipartBody.Part part
    );

    /**
     * 图片上传
     */
    @POST("/zufang/publish_rent/uploadHouseImages")
    @Multipart
    Observable<UploadimgBean> upLoadRentHouseImg(
            @Query("type") String type,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign,
            @Part MultipartBody.Part part
    );

    /**
     * Rental counterpart of upLoadFangchanzhengImg. type goes into the query string alongside the
     * token and client fields; the file is the last, unnamed part. A null token or timestamp is
     * simply omitted from the URL rather than sent empty.
     */
    @POST("/zufang/publish/uploadPremisesPermitImages")
    @Multipart
    Observable<UploadimgBean> upLoadRentFangchanzhengImg(
            @Query("type") String type,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign,
            @Part MultipartBody.Part part
            );
    /**
     * 获取城市列表
     */
    @GET("/common/city_data/getstorecity")
    Observable<CityListBean> city_list();

    /**
     * 获取城市列表三级联动
     */
    @GET("common/region/getRegionListAll")
    Observable<CitySanjiBean> citylistAll();

    /**
     * 获取二手房列表
     */
    @GET("/ershoufang/house_manage_sale/list")
    Observable<SecondHouseListBean> getSecondHouseList(
            @QueryMap HashMap<String, String> mHashMaps
    );

    /**
     * 新房列表
     */
    @GET("/xinfang/residential_quarters/list")
    Observable<NewHouseListBean> getNewHouseList(
            @QueryMap HashMap<String, String> mHashMaps
    );

    /**
     * 租房列表
     */
    @GET("/zufang/house_manage_rent/list")
    Observable<RentHouseListBean> getRentHouseList(@QueryMap HashMap<String, String> mHashMaps
    );

    /**
     * 新房按照条件筛选
     */
    @GET("/xinfang/residential_quarters/initsearchcondition")
    Observable<ScreenLableBean> initsearchcondition2(@Query("city_id") int city_id, @Query("more_addition") String more_addition);

    /**
     * 租房按照条件筛选
     */
    @GET("/zufang/house_manage_rent/initSearchCondition")
    Observable<ScreenLableBean> initsearchcondition3(@Query("city_id") int city_id, @Query("more_addition") String more_addition);

    /**
     * 按照条件筛选
     */
    @GET("/ershoufang/house_manage_sale/initsearchcondition")
    Observable<ScreenLableBean> initsearchcondition(@Query("city_id") int city_id, @Query("more_addition") String more_addition);

    /**
     * 该接口返回根据city_id返回城市的区域和地铁信息
     */
    @GET("/common/city_data/getregionandsubway")
    Observable<AreaContentBean> getAreaContent(@Query("city_id") int city_id);

    /**
     * 我的工作台信息
     */
    @GET("/home/new_home/tongji")
    Observable<TongjiBean> tongji();

    /**
     * 共享房源列表筛选类型接口
     */
    @GET("/gongxiang/gongfang/gongfang/initOptions")
    Observable<ScreenLableBean> initsearchcondition();

    /**
     * 共享客源列表筛选类型接口
     */
    @GET("/gongxiang/gongke/gongke/initOptions")
    Observable<ScreenLableBean> initsearchconditionUser();
    /**
     * 给共享客源提供房源
     */
    @FormUrlEncoded
    @POST("/gongxiang/gongke/gongke/tigong")
    Observable<MessageWeiduBean> tigonFangyuan(@Field("customer_number") String customer_number, @Field("house_serial_number") String house_serial_number, @Field("status") String status);

    /**
     * 系统消息未读数量
     */
    @GET("/gerenzhongxin/message/weidu")
    Observable<MessageWeiduBean> getMessageWeidu();

    /**
     * 系统消息列表
     */
    @GET("/gerenzhongxin/message/list")
    Observable<XiaoxiListBean> getNewsList(@Query("page") int page, @Query("limit") int limit, @Query("type") int type);

    /**
     * 系统消息详情
     */
    @GET("/gerenzhongxin/message/details")
    Observable<XiaoxiDetilsBean> getSysXiaoxiDetails(@Query("id") String idString);

    /**
     * 新房详情
     */
    @GET("/xinfang/details/propertyInformation")
    Observable<NewHouseInfoBean> getNewHouseInfo(@Query("serial_number_quarters") String serial_number);

    /**
     * 新房状态
     */
    @GET("/xinfang/details/houseStatus")
    Observable<HouseStatusBean> getNewHouseStatus(@Query("serial_number_quarters") String serial_number);

    /**
     * 新房户型介绍
     */
    @GET("/xinfang/details/houseType")
    Observable<HuxingJiesaoBean> getNewHuxing(@Query("serial_number_quarters") String serial_number);

    /**
     * 新房户型标签
     */
    @GET("/xinfang/house_type/label")
    Observable<PublishNewHousepageBean> publishHouseTypepage();

    /**
     * 新房楼盘详情页面显示资讯列表
     */
    @GET("/xinfang/quarter_news/list")
    Observable<HouseZixunListBean> getNewHouseZixun(@Query("serial_number_quarters") String serial_number_quarters, @Query("page") int page, @Query("limit") int limit,@Query("margin_top") int margin_top);

    /**
     * 新房详情页面点击资讯列表进入资讯详情
     */
    @GET("/xinfang/quarter_news/details")
    Observable<XinFangZixunDetailsBean> getXinFangCategoryDetails(@Query("news_id") String sn);

    /**
     * 新房楼盘详情banner显示
     */
    @GET("/xinfang/details/getimageinfo")
    Observable<BannerImageBean> getNewImageinfo(@Query("serial_number_quarters") String serial_number);

    /**
     * 新房详情点击房源进入房源相关联系人信息
     */
    @GET("/xinfang/details/jingjiren")
    Observable<AboutPeopleBean> getNewAboutPeople(@Query("serial_number_quarters") String serial_number);

    /**
     * 新房详情点击房源进入查看更多
     */
    @GET("/xinfang/details/gengduo")
    Observable<NewHouseContentBean> getNewHouseContent(@Query("serial_number_quarters") String serial_number);

    /**
     * 新房维护人页面字段显示
     */
    @GET("/xinfang/residential_quarters/initialization")
    Observable<WeihurenSaixuanBean> initNewHouseWeihuren();

    /**
     * 根据筛选到的字段q查询出所有已维护人
     */
    @GET("/xinfang/residential_quarters/yiGuanlianList")
    Observable<WeihurenBean> getNewHouseWeihuren(@Query("serial_number_quarters") String serial_number_quarters, @Query("store_serial_number") String store_serial_number, @Query("page") int page);

    /**
     * 未维护人页面显示的人
     */
    @GET("/xinfang/residential_quarters/weiGuanlianList")
    Observable<KexuanWeihurenBean> getNewHouseWeihuren(@Query("serial_number_quarters") String serial_number_quarters);

    /**
     * 对房源进行维护人的维护
     */
    @FormUrlEncoded
    @POST("/xinfang/residential_quarters/guanlian")
    Observable<CommonBean> newHouseDelWeihuren(@Field("serial_number_quarters") String serialNumber_qurters, @Field("personnel_serial_number") String number, @Field("status") int status);

    /**
     * 上架下架楼盘
     */
    @FormUrlEncoded
    @POST("/xinfang/residential_quarters/hide")
    Observable<XiajiaBean> new_house_shangjia_xiajia(@Field("serial_number_quarters") String serial_number_quarters, @Field("is_yincang") String is_yincang);

    /**
     * 新房报备列表
     */
    @GET("/xinfang/bao_bei/list")
    Observable<BaobeiListBean> getBaobeiList(@Query("type") int type, @Query("status") int status,@Query("page") int page, @Query("limit") int limit,@Query("serial_number_quarters") String serial_number_quarters);

    /**
     * 新房报备编辑页面
     */
    @GET("/xinfang/bao_bei/editPage")
    Observable<BaobeiDetails> eaitBaobei(@Query("id") String serviceId);

    /**
     * 新房修改报备
     */
    @FormUrlEncoded
    @POST("/xinfang/bao_bei/edit")
    Observable<CommonBean> editPushBaobei(@Field("yixiang_time") String yixiang_time, @Field("yixiang_area") String yixiang_area,
                                          @Field("card") String card, @Field("mobile") String mobile,
                                          @Field("name") String name, @Field("serial_number_house_type") String serial_number_house_type,
                                          @Field("serial_number_quarters") String serial_number_quarters,
                                          @Field("id") String id
    );

    /**
     * 新房报备详情
     */
    @GET("/xinfang/bao_bei/details")
    Observable<BaobeiDetails> baobeiDetails(@Query("id") String serviceId);

    /**
     * 新房报备更新报备天数
     */
    @FormUrlEncoded
    @POST("/xinfang/bao_bei/updateBaobeiDay")
    Observable<CommonBean> changeBaobeiDay(@Field("serial_number_quarters") String serial_number_quarters, @Field("baobei_day") String baobei_day);

    /**
     * 新房报备初始化数据
     */
    @GET("/xinfang/bao_bei/init")
    Observable<BaobeiInitBean> baobeiInit(@Query("serial_number_quarters") String serial_number_quarters);


    /**
     * 新房新增报备
     */
    @FormUrlEncoded
    @POST("/xinfang/bao_bei/add")
    Observable<BaobeiInitBean> addBaobei(@Field("yixiang_time") String yixiang_time, @Field("yixiang_area") String yixiang_area,
                                         @Field("card") String card, @Field("mobile") String mobile,
                                         @Field("name") String name, @Field("serial_number_house_type") String serial_number_house_type,
                                         @Field("serial_number_quarters") String serial_number_quarters);

    /**
     * 新房在线预约带看
     */
    @FormUrlEncoded
    @POST("/xinfang/yuekan/add")
    Observable<CommonBean> addNewHouseDaikanOrder(@Field("kanfang_time") String kanfang_time, @Field("end_time") String end_time, @Field("mobile") String mobile, @Field("serial_number") String house_serial_number, @Field("image_id") String image_ids, @Field("name") String name, @Field("remarks") String remarks);

    /**
     * 小房源片区用户获取
     */
    @GET("/office_building/details/jingjiren")
    Observable<ResidenceMaintainRelevantPersonnelListResponse> getResidenceMaintainRelevantPersonnelList(@Query("serial_number") String serial_number);

    /**
     * 客源列表
     */
    @GET("/customer/customer/list")
    Observable<AllKeyuanBean> getAllKeyuan(@Query("page") int page,
                                           @Query("limit") int limit,
                                           @Query("mobile") String mobile,
                                           @Query("yixiang") String yixiang,
                                           @Query("source_name") String source_name,
                                           @Query("customer_status") String customer_status,
                                           @Query("rank") String rank
    );


    /**
     * 管理员查看所有客源列表
     */
    @GET("customer/customer/adminList")
    Observable<AllKeyuanBean> getGlAllKeyuan(@Query("page") int page,
                                                 @Query("limit") int limit,
                                                 @Query("mobile") String mobile,
                                                 @Query("yixiang") String yixiang,
                                                 @Query("source_name") String source_name,
                                                 @Query("customer_status") String customer_status,
                                                 @Query("rank") String rank
    );

    /**
     * 客源状况下拉
     */
    @GET("customer/customer/initOptions")
    Observable<KeyuanXuanxianBean> initKeyuanOptions();


    /**
     * 修改客源
     */
    @FormUrlEncoded
    @POST("/customer/customer/update")
    Observable<Response> upData(@Field("nick_name") String nick_name, @Field("sex") String sex,
                                @Field("mobile") String mobile,
                                @Field("rank") String rank,
                                @Field("yixiang") String yixiang,
                                @Field("source_name") String source_name,
                                @Field("customer_status") String customer_status,
                                @Field("yixiangquyu") String yixiangquyu,
                                @Field("xiaoqu_name") String xiaoqu_name,
                                @Field("huxing") String huxing,
                                @Field("zongjia_min") String zongjia_min,
                                @Field("zongjia_max") String zongjia_max,
                                @Field("area_min") String area_min,
                                @Field("area_max") String area_max,
                                @Field("fangwuyongtu") String fangwuyongtu,
                                @Field("zhuangxiuleixing") String zhuangxiuleixing,
                                @Field("floor_type") String floor_type,
                                @Field("remarks") String remarks,
                                @Field("customer_number") String customer_number
    );

    /**
     * 修改客源页面数据
     */
    @GET("/customer/customer/updatePage")
    Observable<UpdataKehuResponse> upDatePage(@Query("customer_number") String customer_number);


    /**
     * GET with no parameters, so nothing in this signature identifies the user; the response is
     * read as HuanxinBean.
     */
    @GET("/im/im/bind")
    Observable<HuanxinBean> getHuanxinBind();


    /**
     * huanxin_username_str is a single form field. Any list of names has to be joined into one
     * string by the caller before this call.
     */
    @FormUrlEncoded
    @POST("/im/im/getUserListByHuanxinGroup")
    Observable<ImUserResponse> huanxinList(@Field("huanxin_username_str") String huanxin_username_str);


    /**
     * Cancels one collect entry by c_id; a null id leaves the form with no fields.
     */
    @FormUrlEncoded
    @POST("/gerenzhongxin/collect/quxiao")
    Observable<CommonBean> cancelSC(@Field("c_id") String cId
    );

    /**
     * type is an int, so it is always sent; there is no way to call this without a type value.
     */
    @FormUrlEncoded
    @POST("/gerenzhongxin/collect/quxiaoall")
    Observable<CommonBean> cancelSCAll(@Field("type") int type
    );

    /**
     * 分享设置信息
     */
    @GET("/fenxiang/setting/info")
    Observable<ShareBean> getShare(

            @Query("serial_number") String serialNumber,
            @Query("type") String type,
            @Query("house_serial_number") String house_serial_number,
            @Query("house_type") String house_type
    );

    /**
     * 获取分享话术
     */
    @GET("/marketing_tool/template_texts/list")
    Observable<TextModelBean> getShareText(@Query("type") String type);

    /**
     * 获取二手房/租房/写字楼推广话术
     */
    @GET("/marketing_tool/template_texts/list")
    Observable<TextModelBean> getShareText(@Query("type") String type,
                                           @Query("house_type") String house_type,
                                           @Query("house_serial_number") String house_serial_number
    );

    /**
     * 获取分享模板
     */
    @GET("/marketing_tool/template_images/list")
    Observable<ImgModelBean> getShareModel(@Query("type") String type);


    /**
     * 获取小房源/租房分享模板
     */
    @GET("/marketing_tool/template_images/list")
    Observable<CouponsImagesResponse> getTemplateImages(@Query("type") String type);

    /**
     * 生成分享二维码
     */
    @FormUrlEncoded
    @POST("/common/share/create")
    Observable<QrCodeBean> getQrCode(@FieldMap HashMap<String, String> mCodeStringMap
    );

    /**
     * 分享后加个人点击计算
     */
    @FormUrlEncoded
    @POST("/fenxiang/record/shareOut")
    Observable<CommonBean> shareOut(@Field("short_code") String short_code);
    /**
     * 接镖列表搜索   搜索
     */
    @GET("/bounty/bounty/list")
    Observable<BountyListBean> getBountyList(@QueryMap HashMap<String,String> mHashMaps
    );

    /**
     * 我的接镖客户列表
     */
    @GET("/bounty/bounty/infoListByMe")
    Observable<BountyPersonListBean>  getBountyPersonListByMe(@Query("bounty_id")String customer_number
    );

    /**
     * 接镖客户列表
     */
    @GET("/bounty/bounty/infoList")
    Observable<BountyPersonListBean> getBountyPersonList(@Query("bounty_id")String customer_number
    );

    /**
     * 获取资讯详情
     */
    @GET("/platform_news/news/details")
    Observable<ZixunDetailsBean> getCategoryDetails(
            @Query("sn") String sn);

    /**
     * 获取资讯列表
     */


    @GET("/platform_news/news/list")
    Observable<NewsListBean> getNewsList(
            @Query("page") int selectedParamString,
            @Query("limit") int limit
    );

    /**
     * 资讯搜索
     */


    @GET("/platform_news/news/search")
    Observable<NewsListBean> getSearchNewsList(
            @Query("keywords") String selectedParamString
    );


    /**
     * 二手房详情
     */
    @GET("/ershoufang/house_sale_details/details")
    Observable<SecondHouseInfo> getSecondHouseInfo(@Query("serial_number") String serial_number);


    /**
     * 查询跟进信息列表
     */
    @GET("/ershoufang/house_follow_sale/list")
    Observable<GenjinListBean> getGenjinList(@Query("house_serial_number") String houseSerialNumber,
                                             @Query("type") String type,
                                             @Query("category") String category
    );

    /**
     * 查询租房跟进信息列表
     */
    @GET("/zufang/house_follow_rent/list")
    Observable<GenjinListBean> getRentGenjinList(@Query("house_serial_number") String houseSerialNumber,
                                                 @Query("type") String type,
                                                 @Query("category") String category
    );


    /**
     * 二手房详情列表状态
     */
    @GET("/ershoufang/house_sale_details/houseStatus")
    Observable<HouseStatusBean> getSecondHouseStatus(@Query("serial_number") String serial_number);


    /**
     * 已维护人页面显示的人
     */
    @GET("/ershoufang/house_weihuren/guanlianPersonnelList")
    Observable<WeihurenBean> getWeihuren(@Query("house_serial_number") String serial_number);

    /**
     * 人员筛选数据
     */
    @GET("/ershoufang/house_weihuren/personnellist")
    Observable<ChangeFaburenListBean> getWeihurenList(@Query("house_serial_number") String house_serial_number);


    /**
     * 查询二手房带看列表
     */
    @GET("/ershoufang/house_sale_details/houseRecordList")
    Observable<DaikanNumBean> getDaikanContentList(@Query("serial_number") String serial_number, @Query("page") int page, @Query("limit") int limit, @Query("mobile") String mobile, @Query("personnel_serial_number") String personnel_serial_number);

    /**
     * 查询租房详情带看列表
     */
    @GET("/zufang/house_rent_details/houseRecordList")
    Observable<DaikanNumBean> getRentDaikanContentList(@Query("serial_number") String serial_number, @Query("page") int page, @Query("limit") int limit, @Query("mobile") String mobile, @Query("personnel_serial_number") String personnel_serial_number);

    /**
     * 查询二手房带看List
     */
    @GET("/ershoufang/house_sale_details/houseRecord")
    Observable<DaikanContentBean> getDaikanContent(@Query("serial_number") String serial_number, @Query("page") int page, @Query("limit") int limit);

    /**
     * 查询租房详情带看List
     */
    @GET("/zufang/house_rent_details/houseRecord")
    Observable<DaikanContentBean> getRentDaikanContent(@Query("serial_number") String serial_number, @Query("page") int page, @Query("limit") int limit);

    /**
     * 查询二手房发布人列表
     */
    @GET("/ershoufang/house_faburen/personnellist")
    Observable<ChangeFaburenListBean> getFaburenList(@Query("house_serial_number") String housSerialNumber);


    /**
     * 查询租房详情发布人列表
     */
    @GET("/zufang/house_faburen/personnellist")
    Observable<ChangeFaburenListBean> getRentFaburenList(@Query("house_serial_number") String housSerialNumber);


    /**
     * 查询租房维护人列表
     */
    @GET("/zufang/house_weihuren/personnellist")
    Observable<ChangeFaburenListBean> getRentWeihurenList(@Query("house_serial_number") String housSerialNumber, @Query("personnel_serial_number") String personnel_serial_number);

    /**
     * 更换维护人
     */
    @FormUrlEncoded
    @POST("/ershoufang/house_weihuren/save")
    Observable<CommonBean> pushChangeWeihuren(@Field("house_serial_number") String house_serial_number,
                                              @Field("personnel_serial_number") String personnel_serial_number);

    /**
     * 更换租房维护人
     */
    @FormUrlEncoded
    @POST("/zufang/house_weihuren/save")
    Observable<CommonBean> pushRentChangeWeihuren(@Field("house_serial_number") String house_serial_number,
                                                  @Field("personnel_serial_number") String personnel_serial_number);

    /**
     * 删除租房维护人
     */
    @FormUrlEncoded
    @POST("/zufang/house_weihuren/cancel")
    Observable<CommonBean> delRentWeihuren(@Field("house_serial_number") String house_serial_number,
                                           @Field("personnel_serial_number") String personnel_serial_number);

    /**
     * 删除维护人
     */
    @FormUrlEncoded
    @POST("/ershoufang/house_weihuren/cancel")
    Observable<CommonBean> delWeihuren(@Field("house_serial_number") String house_serial_number,
                                       @Field("personnel_serial_number") String personnel_serial_number);

    /**
     * 交接二手房发布人
     */
    @FormUrlEncoded
    @POST("/ershoufang/house_faburen/save")
    Observable<CommonBean> pushChangeFaburen(@Field("house_serial_number") String house_serial_number,
                                             @Field("personnel_serial_number") String personnel_serial_number);


    /**
     * 接口-交接租房详情发布人
     */
    @FormUrlEncoded
    @POST("/zufang/house_faburen/save")
    Observable<CommonBean> rentPushChangeFaburen(@Field("house_serial_number") String house_serial_number,
                                                 @Field("personnel_serial_number") String personnel_serial_number);

    /**
     * 查询二手房发布人信息
     */
    @GET("/ershoufang/house_faburen/getFaburen")
    Observable<FaburenBean> getFaburen(@Query("house_serial_number") String house_serial_number);


    /**
     * 根据筛选条件查询已选房源
     */
    @GET("/ershoufang/house_manage_sale/yixuanlist")
    Observable<SecondHouseListBean> secondSelectedHouseList(@Query("serial_number") String serial_number);

    /**
     * 根据筛选条件查询已选房源
     */
    @GET("/zufang/house_manage_rent/yixuanlist")
    Observable<RentHouseListBean> rentSelectedHouseList(@Query("serial_number") String serial_number);

    /**
     * 租房详情发布人信息
     */
    @GET("/zufang/house_faburen/getFaburen")
    Observable<FaburenBean> getRentFaburen(@Query("house_serial_number") String house_serial_number);

    /**
     * 根据筛选条件查询已选新房源
     */
    @GET("/xinfang/residential_quarters/yixuanlist")
    Observable<NewHouseListBean> newSelectedHouseList(@Query("serial_number_quarters") String serial_number_quarters);


    /**
     * 收藏二手房
     */
    @FormUrlEncoded
    @POST("/ershoufang/house_sale_details/collect")
    Observable<CommonBean> secondHouseShouchang(@Field("serial_number") String serial_number,
                                                @Field("status") int status
    );

    /**
     * 接镖
     */
    @FormUrlEncoded
    @POST("/bounty/bounty/infoStateHandle")
    Observable<BountyPersonListBean> getBountyStatus(@Field("bounty_info_id")String bountyInfoId,
                                                @Field("clue_state") String clueState
    );
    /**
     * Posts to /bounty/bounty/editInfo with only bounty_id. The Java parameter is named
     * bountyInfoId, but it is sent under the field name bounty_id.
     */
    @FormUrlEncoded
    @POST("/bounty/bounty/editInfo")
    Observable<RecommendBountyBean> bountyAtOnceRecommend(@Field("bounty_id")String bountyInfoId
    );
    /**
     * state is an int and always sent; the reply is parsed as BountyDetailsBean, not CommonBean.
     */
    @FormUrlEncoded
    @POST("/bounty/bounty/stateSwitch")
    Observable<BountyDetailsBean> bountyStateSwitch(@Field("bounty_id")String bountyId,
                                                    @Field("state") int state
    );


    /**
     * The whole form body comes from the map: each entry becomes one field. A null value makes
     * Retrofit throw before sending, and an empty map sends an empty body.
     */
    @FormUrlEncoded
    @POST("/bounty/bounty/edit")
    Observable<CommonBean> pushBounty(@FieldMap HashMap<String,String> mHashMaps);

    /**
     * 接镖客户流转记录
     */
    @GET("/bounty/bounty/infoLogList")
    Observable<BountyPersonFlowListBean> getBountyPersonFlowList(@Query("bounty_info_id")String bounty_info_id
    );
    /**
     * Overload of getBountyPersonFlowList that posts nothing and reads /bounty/bounty/infoList,
     * the same path as getBountyPersonList, and parses into BountyPersonListBean rather than the
     * flow log type. Java picks the overload by argument list: a single String goes to
     * infoLogList, while (int, int, String, String) comes here. page and limit are always sent; a
     * null bounty_id or state_str is left out of the query.
     */
    @GET("/bounty/bounty/infoList")
    Observable<BountyPersonListBean> getBountyPersonFlowList(@Query("page")int page,
                                                                      @Query("limit")int limit,
                                                                      @Query("bounty_id")String bounty_id,
                                                                 @Query("state_str")String state_str
    );
    /**
     * 查看接镖详情
     */
    @GET("/bounty/bounty/detail")
    Observable<BountyDetailsBean> getBountyDetails(@Query("bounty_id") String bounty_id
    );
    /**
     * 收藏租房
     */
    @FormUrlEncoded
    @POST("/zufang/house_rent_details/collect")
    Observable<CommonBean> rentHouseShouchang(@Field("serial_number") String serial_number,
                                              @Field("status") int status
    );

    /**
     * 上下架二手房
     */
    @FormUrlEncoded
    @POST("/ershoufang/house_sale_details/xiajia")
    Observable<XiajiaBean> shangjia_xiajia(@Field("serial_number") String serial_number);

    /**
     * 二手房图片
     */
    @GET("/ershoufang/house_sale_details/houseImages")
    Observable<BannerImageBean> getSecondImageinfo(@Query("serial_number") String serial_number);

    /**
     * 租房图片
     */
    @GET("/zufang/house_rent_details/houseImages")
    Observable<BannerImageBean> getRemtImageinfo(@Query("serial_number") String serial_number);

    /**
     * 上下架租房
     */
    @FormUrlEncoded
    @POST("/zufang/house_manage_rent/xiajia")
    Observable<XiajiaBean> rent_shangjia_xiajia(@Field("serial_number") String serial_number);


    /**
     * 二手房房源信息联系人
     */
    @GET("/ershoufang/house_sale_details/jingjiren")
    Observable<SecondAboutPeopleBean> getSecondAboutPeople(@Query("serial_number") String serial_number);

    /**
     * 租房房源信息联系人
     */
    @GET("/zufang/house_rent_details/jingjiren")
    Observable<SecondAboutPeopleBean> getRentAboutPeople(@Query("serial_number") String serial_number);

    /**
     * 用户信息
     */
    @GET("/common/user/userinfo")
    Observable<GetUserInfoBean> getUserInfo();


    /**
     * 给共享房源提供客源
     */
    @FormUrlEncoded
    @POST("/gongxiang/gongfang/gongfang/tigong")
    Observable<CommonBean> tigongKeyuan(
            @Field("house_serial_number") String house_serial_number
    );


    /**
     * 二手房跟进初始化选项
     */
    @GET("/ershoufang/house_follow_sale/addPage")
    Observable<HouseGenjinSaixuanBean> initEdtHouseGenjin();

    /**
     * 客源跟进初始化选项
     */
    @GET("/customer/follow/initOptions")
    Observable<HouseGenjinSaixuanBean> initEdtKeyuanGenjin();

    /**
     * 写字楼跟进初始化选项
     */
    @GET("/office_building/follow/addPage")
    Observable<HouseGenjinSaixuanBean> initEdtKeyuanGenjinResidencepage();

    /**
     * 写字楼跟进列表
     */
    @GET("/gerenzhongxin/house_genjin_office_building/list")
    Observable<ResidenceGenjinResponse> initEdtKeyuanGenjinResidence( @Query("page") int page,
                                                       @Query("limit") int limit,
                                                       @Query("genjin_type") String genjin_type
    );
    /**
     * 租房跟进初始化选项
     */
    @GET("/zufang/house_follow_rent/addPage")
    Observable<HouseGenjinSaixuanBean> initRentHouseGenjin();

    /**
     * 写字楼跟进初始化选项
     */
    @GET("/office_building/follow/addPage")
    Observable<HouseGenjinSaixuanBean> initResidenceHouseGenjin();
    /**
     * 房源跟进记录筛选条件
     */
    @GET("/gerenzhongxin/house_genjin/initialization")
    Observable<HouseGenjinSaixuanBean> initHouseGenjin();

    /**
     * 我的二手房跟进记录
     */
    @GET("/gerenzhongxin/house_genjin/list")
    Observable<GenjinListBean> myAllHouseGenjin(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("type") String type,
            @Query("category") String category
    );

    /**
     * 我的客源跟进记录
     */
    @GET("/gerenzhongxin/customer_genjin/list")
    Observable<MyUserGenjinListBean> myAllKeyuanGenjin(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("genjin_type") String category
    );

    /**
     * 我的租房跟进记录
     */
    @GET("/gerenzhongxin/house_genjin_zufang/list")
    Observable<GenjinListBean> myAllRentHouseGenjin(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("type") String type,
            @Query("category") String category
    );

    /**
     * 跟进二手房
     */
    @FormUrlEncoded
    @POST("/ershoufang/house_follow_sale/add")
    Observable<CommonBean> pushGenjinItem(@Field("house_serial_number") String house_serial_number,
                                          @Field("type") String type,
                                          @Field("category") String category,
                                          @Field("image_ids") String image_ids,
                                          @Field("remarks") String remarks,
                                          @Field("next_time") String next_time
    );

    /**
     * 跟进租房
     */
    @FormUrlEncoded
    @POST("/zufang/house_follow_rent/add")
    Observable<CommonBean> pushRentGenjinItem(@Field("house_serial_number") String house_serial_number,
                                              @Field("type") String type,
                                              @Field("category") String category,
                                              @Field("image_ids") String image_ids,
                                              @Field("remarks") String remarks,
                                              @Field("next_time") String next_time
    );

    /**
     * 跟进客源
     */
    @FormUrlEncoded
    @POST("/customer/follow/add")
    Observable<CommonBean> pushKeyuanGenjinItem(@Field("customer_number") String customer_number,
                                                @Field("genjin_type") String genjin_type,
                                                @Field("image_ids") String image_ids,
                                                @Field("remarks") String remarks,
                                                @Field("next_genjin_date") String next_genjin_date
    );

    /**
     * 跟进写字楼
     */
    @FormUrlEncoded
    @POST("/office_building/follow/add")
    Observable<CommonBean> pushResidenceGenjinItem(@Field("house_serial_number") String house_serial_number,
                                                   @Field("type") String type,
                                                   @Field("category") String category,
                                                   @Field("image_ids") String image_ids,
                                                   @Field("remarks") String remarks,
                                                   @Field("next_time") String next_time
    );
    /**
     * 新增客源
     */
    @FormUrlEncoded
    @POST("/customer/customer/add")
    Observable<CommonBean> pushKeyuan(@Field("nick_name") String nick_name,@Field("sex") String sex,
                                                @Field("mobile") String mobile,
                                                @Field("rank") String rank,
                                                @Field("yixiang") String yixiang,
                                                @Field("source_name") String source_name,
                                                @Field("customer_status") String customer_status,
                                                @Field("yixiangquyu") String yixiangquyu,
                                                @Field("xiaoqu_name") String xiaoqu_name,
                                                @Field("huxing") String huxing,
                                                @Field("zongjia_min") String zongjia_min,
                                                @Field("zongjia_max") String zongjia_max,
                                                @Field("area_min") String area_min,
                                                @Field("area_max") String area_max,
                                                @Field("fangwuyongtu") String fangwuyongtu,
                                                @Field("zhuangxiuleixing") String zhuangxiuleixing,
                                                @Field("floor_type") String floor_type,
                                                @Field("remarks") String remarks
    );


    /**
     * Returns the same type as dataInitialization but reads /common/user/initialization instead of
     * /shujuzhongxin/tongji/initialization. The two calls are not interchangeable even though they
     * parse alike.
     */
    @GET("/common/user/initialization")
    Observable<MyDataInitializationBean> chaojiDataInitialization();

    /**
     * 绑定号码保护
     */

    @FormUrlEncoded
    @POST("/phoneprotection/phoneprotection/bind")
    Observable<PhoneprotectionBean> bindPhoneprotection(@Field("phone_no_a") String phone_no_a, @Field("phone_no_b") String phone_no_b
    );

    /**
     * 解绑号码保护
     */

    @FormUrlEncoded
    @POST("/phoneprotection/phoneprotection/unbind")
    Observable<CommonBean> unbindPhoneprotection(@Field("subs_id") String subs_id, @Field("phone_no_x") String phone_no_x
    );

    /**
     * 获取产品信息列表
     */
    @GET("/purchase/product/list")
    Observable<ProductInfoBean> getProductInfoList();


    /**
     * 添加新房信息
     */

    @FormUrlEncoded
    @POST("/xinfang/residential_quarters/add")
    Observable<PushNewHouseBean> pueshNewHouse(@FieldMap HashMap<String, String> mHashMaps);

    /**
     * 平台海报列表
     */

    @GET("/platform_poster/platform_poster/list")
    Observable<PosterBean> getPlatformPosterList(@Query("page") int page, @Query("limit") int limit);



    /**
     * 平台海报详情
     */

    @GET("/platform_poster/platform_poster/details")
    Observable<PosterInfoBean> getPlatformPosterDetails(@Query("poster_serial_number") String poster_serial_number);

    /**
     * 云视频列表
     */
    @GET("/videotraffic/videotraffic/list")
    Observable<CloudVideoListReponse> getVideoList(@Query("page")int page,@Query("limit")int limit);


    /**
     * 获取租房维护人
     */
    @GET("/zufang/house_weihuren/guanlianPersonnelList")
    Observable<WeihurenBean> getRentWeihuren(@Query("house_serial_number") String house_serial_number,
                                             @Query("personnel_serial_number") String personnel_serial_number
    );

    /**
     * 新房户型列表
     */
    @GET("/xinfang/house_type/list")
    Observable<HouseTypeLiseBean> houseTypeList(@Query("serial_number_quarters") String serial_number_quarters);


    /**
     * 获取新房下拉框信息
     */
    @GET("/xinfang/residential_quarters/option")
    Observable<PublishNewHousepageBean> publishnewhousepage();


   /**
     * 添加户型信息
     */
    @FormUrlEncoded
    @POST("/xinfang/house_type/add")
    Observable<CommonBean> addHouseType(@FieldMap Map<String, String> mHashMaps);
    /**
     * 隐藏户型
     */
    @FormUrlEncoded
    @POST("/xinfang/house_type/hide")
    Observable<CommonBean> addHouseType(@Field("is_yincang") String iscangyin, @Field("serial_number_house_type") String serial_number_quarters, @Field(
            "serial_number_quarters") String serialNumberQuarters
    );

    /**
     * 户型编辑页面
     */
    @GET("/xinfang/house_type/editpage")
    Observable<EditHouseTypeBean> editHouseType(@Query("serial_number_quarters") String serial_number_quarters, @Query("serial_number_house_type") String serial_number_house_type);

    /**
     * 修改户型编辑
     */
    @FormUrlEncoded
    @POST("/xinfang/house_type/edit")
    Observable<CommonBean> editHouseType(@FieldMap Map<String, String> mHashMaps);


    /**
     * 获取新房信息
     */
    @GET("/xinfang/residential_quarters/editpage")
    Observable<EditNewHouseBean> getNewHouseEaitData(@Query("serial_number_quarters") String serial_number_quarters);

    /**
     * 修改新房信息上传
     */

    @FormUrlEncoded
    @POST("/xinfang/residential_quarters/edit")
    Observable<CommonBean> editNewHouse(@FieldMap Map<String, String> mHashMaps);

    /**
     * 搜索小区
     */
    @GET("/ershoufang/publish/searchXiaoqu")
    Call<SearchXiaoquBean> searchxiaoqu(@Query("keywords") String keywords,@Query("province_name") String province_name,@Query("city_name") String city_name,@Query("district_name") String district_name,@Query("token") String token);

    /**
     * 写字楼区域和地铁信息
     */

    @GET("/office_building/management/getRegionAndSubway")
    Observable<RegionAndSubwayResponse> getRegionAndSubway();

    /**
     * 进入写字楼筛选的时候调用
     */

    @GET("/office_building/management/initSearchCondition")
    Observable<SearchConditionResponse> initSearchCondition(@Query("more_addition") String more_addition);


    /**
     * 写字楼列表
     */

    @GET("/office_building/management/list")
    Observable<AllResidenceListResponse> getAllResidenceList(@QueryMap HashMap<String, Object> maps);

    /**
     * 小房源楼盘详情头部数据部分
     */
    @GET("/office_building/details/viewPage")
    Observable<ResidenceDetailsResponse> getResidenceDetails(@Query("serial_number") String serial_number);

    /**
     * 小房源编辑接口
     */

    @GET("/office_building/details/updatePage")
    Observable<UpdateResidenceResponse> upadteRsidence(@Query("serial_number") String serial_number);

    /**
     * 新增
     */

    @FormUrlEncoded
    @POST("/office_building/publish/add")
    Observable<PushHouseBean> addResidence(@FieldMap HashMap<String, Object> mHashMaps);
    /**
     * 更新
     */

    @FormUrlEncoded
    @POST("/office_building/publish/update")
    Observable<Response> updateResidence(@FieldMap HashMap<String, Object> mHashMaps);


    /**
     * 小房源楼盘详情图片
     */
    @GET("/office_building/details/officeImages")
    Observable<ResidenceBannerResponse> getResidenceDetailsBanner(@Query("serial_number") String serial_number);


    /**
     * 切换当前写字楼的上下线状态
     */
    @FormUrlEncoded
    @POST("/office_building/management/switchStatus")
    Observable<ResidenceSwitchResponse> residenceSwitchStatus(@Field("serial_number") String serial_number);



    /**
     * 获取当前写字楼的相关联系人
     */
    @GET("/office_building/maintainer/selectedList")
    Observable<WeihurenBean> getResidenceWeihuren(@Query("house_serial_number") String house_serial_number,
                                                  @Query("personnel_serial_number") String personnel_serial_number
    );

    /**
     * 获取当前写字楼的发布人
     */
    @GET("/office_building/publisher/getPublisher")
    Observable<FaburenBean> getResidenceFaburen(@Query("house_serial_number") String house_serial_number
    );
    /**
     * 获取维护人列表，小房源用途
     */
    @GET("/office_building/maintainer/unselectedList")
    Observable<ChangeFaburenListBean> getResidenceWeihurenList(@Query("house_serial_number") String house_serial_number);


    /**
     * 获取发布人列表，小房源用
     */
    @GET("/office_building/publisher/unselectedList")
    Observable<ChangeFaburenListBean> getResidenceFaburenList(@Query("house_serial_number") String house_serial_number);

    /**
     * 小房源跟进列表
     */
    @GET("/office_building/follow/list")
    Observable<GenjinListBean> getResidenceGenjinList(@Query("house_serial_number") String house_serial_number,
                                                      @Query("type") String type,
                                                      @Query("category") String category
    );


    /**
     * 作废卡券
     */
    @FormUrlEncoded
    @POST("/marketing_tool/house_kaquan/zuofei")
    Observable<Response> couponsInvalid(@Field("serial_number") String serial_number);
    /**
     * 使用卡券
     */
    @FormUrlEncoded
    @POST("/marketing_tool/house_kaquan/shiyong")
    Observable<Response> couponsUsed(@Field("serial_number") String serial_number);


    /**
     * 客源详情
     */
    @GET("/customer/customer/editPage")
    Observable<KeyuanDetailsBean> keyuanDetailsInfo(@Query("customer_number") String customer_number);

    /**
     * 客源跟进列表
     */
    @GET("/customer/follow/list")
    Observable<KeyuanGenjinListBean> getKeyuanGenjinList(
            @Query("customer_number") String customer_number,
            @Query("genjin_type") String genjin_type
    );

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("/purchase/order/create")
    Observable<CreateOrderBean> createOrder(@Field("product_id") String product_id);

    /**
     * 订单确认信息
     */
    @GET("/purchase/order/details")
    Observable<OrderAffirmInfoBean> getOrderAffirmInfo(@Query("order_sn") String order_sn);


    /**
     * 获取统计所有数据
     */
    @GET("/home/new_home/tongji")
    Observable<SameMothResponse> getSameMonth();

    /**
     * 删除维护人
     */
    @FormUrlEncoded
    @POST("/office_building/maintainer/cancel\t")
    Observable<CommonBean> delResidenceWeihuren(@Field("house_serial_number") String house_serial_number,
                                                @Field("personnel_serial_number") String personnel_serial_number
    );


    /**
     * 获取城市列表
     */
    @GET("/common/region/cityList")
    Observable<CityPushHouseBean> citylisResidence();

    /**
     * 交接小房源发布人
     */
    @FormUrlEncoded
    @POST("/office_building/publisher/save")
    Observable<CommonBean> pushResidenceChangeFaburen(@Field("house_serial_number") String house_serial_number,
                                                      @Field("personnel_serial_number") String personnel_serial_number);


    /**
     * 访问最多的房源
     */

    @GET("/gerenzhongxin/siyu/houseFangwenZuiduo")
    Observable<SiyuHouseBean> getSiyHouseFangwen(   );

    /**
     * 转发最多的房源
     */
    @GET("/gerenzhongxin/siyu/houseZhuanfaZuiduo")
    Observable<SiyuHouseBean> getSiyHouseZhuanfa();

    /**
     * 我的分享中小程序分析数据
     * @param  start_time 开始时间
     * @param  end_time 结束时间
     * @param  personnel_serial_number 经纪人编号
     * @param  store_serial_number 门店编号
     */
    @GET("/gerenzhongxin/siyu/personnelTongji")
    Observable<SiyuDataBean> getWxFangke(@Query("start_time") String start_time,
                                       @Query("end_time") String end_time,
                                       @Query("personnel_serial_number") String personnel_serial_number,
                                       @Query("store_serial_number") String store_serial_number,
                                         @Query("type") int type
    );

    /**
     * 我的分享中小程序分析数据
     */
    @GET("/gerenzhongxin/siyu/fangkeFenxi")
    Observable<SiyuDataFenxiBean> getWxFangkeFenxi(

    );

    /**
     * 我的分享中，抖音总列表
     */
    @GET("/gerenzhongxin/siyu/douyinHouseFangwenZuiduo")
    Observable<SiyuHouseBean> getDouYinSiyHouseFangwen();

    /**
     * 我的分享中，抖音数据分析
     */
    @GET("/gerenzhongxin/siyu/douyinPersonnelTongji")
    Observable<DouyinKuaishouResponse> douyinata( @Query("start_time") String start_time,
                                                  @Query("end_time") String end_time,
                                                  @Query("personnel_serial_number") String personnel_serial_number,
                                                  @Query("store_serial_number") String store_serial_number);

    /**
     * 我的分享中，抖音分析
     */
    @GET("/gerenzhongxin/siyu/douyinFangkeFenxi")
    Observable<SiyuDataFenxiBean> douyinFenxi(
    );

    /**
     * 我的分享中，快手分析
     */
    @GET("/gerenzhongxin/siyu/kuaishouFangkeFenxi")
    Observable<SiyuDataFenxiBean>kuaishoufenxi(
    );


    /**
     * 我的分享中，快手访问最多的房源
     */
    @GET("/gerenzhongxin/siyu/kuaishouHouseFangwenZuiduo")
    Observable<SiyuHouseBean> getKuaiShouSiyHouseFangwen();

    /**
     * 我的分享中快手总数据列表
     * @param  start_time 开始时间
     * @param  end_time 结束时间
     * @param  personnel_serial_number 经纪人编号
     * @param  store_serial_number 门店编号
     */
    @GET("/gerenzhongxin/siyu/kuaishouPersonnelTongji")
    Observable<DouyinKuaishouResponse> kuaishouData(@Query("start_time") String start_time,
                                         @Query("end_time") String end_time,
                                         @Query("personnel_serial_number") String personnel_serial_number,
                                         @Query("store_serial_number") String store_serial_number
    );

    /**
     * Second-hand viewing booking. addNewHouseDaikanOrder and addRentHouseDaikanOrder use the same
     * field set with different paths. The Java names house_serial_number and image_ids are sent as
     * serial_number and image_id.
     */
    @FormUrlEncoded
    @POST("/yuekan/yuekan/add")
    Observable<CommonBean> addDaikanOrder(@Field("kanfang_time") String kanfang_time, @Field("end_time") String end_time, @Field("mobile") String mobile, @Field("serial_number") String house_serial_number, @Field("image_id") String image_ids, @Field("name") String name, @Field("remarks") String remarks);

    /**
     * Every field is a String, so any null one is dropped from the form. Values are form-encoded
     * by Retrofit, so characters such as & or = in biz_param or template_text reach the server
     * intact.
     */
    @FormUrlEncoded
    @POST("/marketing_tool/house_comment/add")
    Observable<AddJingxuanHouseBean> addDuanpinghaofang(@Field("number") String number,
                                                        @Field("template_title") String template_title,
                                                        @Field("template_number") String template_number,
                                                        @Field("template_text") String template_text,
                                                        @Field("biz_type") String biz_type,
                                                        @Field("biz_param") String biz_param,
                                                        @Field("image_id") String image_id
    );

    /**
     * Each image goes as its own id field; any null id is dropped from the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("/linghuoyonggong/linghuoyonggong/add")
    Observable<Response> addFlexibleEmployment(@Field("shebao") String shebao,
                                               @Field("renshi") String renshi,
                                               @Field("laowupaiqian") String laowupaiqian,
                                               @Field("num") String num,
                                               @Field("mobile") String mobile,
                                               @Field("face_image_id") String face_image_id,
                                               @Field("back_image_id") String back_image_id,
                                               @Field("zhizhao_image_id") String zhizhao_image_id,
                                               @Field("bangong01_image_id") String bangong01_image_id,
                                               @Field("bangong02_image_id") String bangong02_image_id
    );

    /**
     * caozuo is an int and always sent. The ratio and amount fields are strings, so a null one is
     * left out of the form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("/ershoufang/house_sale_details/yiru")
    Observable<CommonBean> addGongfangchi(@Field("serial_number") String serial_number,
                                          @Field("caozuo") int caozuo,
                                          @Field("bili_fangyuan") String bili_fangyuan,
                                          @Field("bili_keyuan") String bili_keyuan,
                                          @Field("jine_fangyuan") String jine_fangyuan,
                                          @Field("jine_keyuan") String jine_keyuan
    );

    /**
     * Customer counterpart of addGongfangchi: same fields, but keyed by customer_number and posted
     * under /customer.
     */
    @FormUrlEncoded
    @POST("/customer/customer/yiru")
    Observable<CommonBean> addGongkechi(@Field("customer_number") String customer_number,
                                        @Field("caozuo") int caozuo,
                                        @Field("bili_fangyuan") String bili_fangyuan,
                                        @Field("bili_keyuan") String bili_keyuan,
                                        @Field("jine_fangyuan") String jine_fangyuan,
                                        @Field("jine_keyuan") String jine_keyuan
    );

    /**
     * address is sent as one form field; the backend receives it exactly as typed.
     */
    @FormUrlEncoded
    @POST("/yuekan/yuekan/jiesong")
    Observable<CommonBean> addJiesonAddres(@Field("yuekan_serial_number") String yuekan_serial_number, @Field("address") String address);

    /**
     * template_image_id is an int and always present in the form; a null type or serial_number is
     * dropped.
     */
    @FormUrlEncoded
    @POST("/marketing_tool/house_jingxuan/add")
    Observable<AddJingxuanHouseBean> addJingxuanhaofang(@Field("type") String type,
                                                        @Field("serial_number") String serial_number,
                                                        @Field("template_image_id") int template_image_id
    );

    /**
     * Only field is an int, so the form is never empty.
     */
    @FormUrlEncoded
    @POST("/gerenzhongxin/profile/saveMingpian")
    Observable<CommonBean> addMingpianModel(@Field("mingpian_muban") int mingpian_muban);

    /**
     * Rental counterpart of addGongfangchi with the same field set under /zufang.
     */
    @FormUrlEncoded
    @POST("/zufang/house_rent_details/yiru")
    Observable<CommonBean> addRentGongfangchi(@Field("serial_number") String serial_number,
                                              @Field("caozuo") int caozuo,
                                              @Field("bili_fangyuan") String bili_fangyuan,
                                              @Field("bili_keyuan") String bili_keyuan,
                                              @Field("jine_fangyuan") String jine_fangyuan,
                                              @Field("jine_keyuan") String jine_keyuan
    );

    /**
     * Rental viewing booking with the same fields as addDaikanOrder; only the path
     * /yuekan/yuekan/addZufang differs. Null strings are left out of the form.
     */
    @FormUrlEncoded
    @POST("/yuekan/yuekan/addZufang")
    Observable<CommonBean> addRentHouseDaikanOrder(@Field("kanfang_time") String kanfang_time, @Field("end_time") String end_time, @Field("mobile") String mobile, @Field("serial_number") String house_serial_number, @Field("image_id") String image_ids, @Field("name") String name, @Field("remarks") String remarks);

    /**
     * Posts to publish_rent/editOwner despite the add name; a null spare_mobile or remarks is
     * omitted from the form.
     */
    @FormUrlEncoded
    @POST("/zufang/publish_rent/editOwner")
    Observable<CommonBean> addRentOwner(@Field("serial_number") String serial_number,
                                        @Field("name") String name,
                                        @Field("mobile") String mobile,
                                        @Field("spare_mobile") String spare_mobile,
                                        @Field("remarks") String remarks
    );

    /**
     * Same fields as addDuanpinghaofang plus select_date. The date is sent exactly as the caller
     * formats it; no conversion happens here.
     */
    @FormUrlEncoded
    @POST("/marketing_tool/house_calendar/add")
    Observable<AddJingxuanHouseBean> addRilihaofang(@Field("number") String number,
                                                    @Field("select_date") String select_date,
                                                    @Field("template_title") String template_title,
                                                    @Field("template_number") String template_number,
                                                    @Field("template_text") String template_text,
                                                    @Field("biz_type") String biz_type,
                                                    @Field("biz_param") String biz_param,
                                                    @Field("image_id") String image_id
    );

    /**
     * Second-hand counterpart of addRentOwner with the same five fields.
     */
    @FormUrlEncoded
    @POST("/ershoufang/publish_sale/editOwner")
    Observable<CommonBean> addSecondOwner(@Field("serial_number") String serial_number,
                                          @Field("name") String name,
                                          @Field("mobile") String mobile,
                                          @Field("spare_mobile") String spare_mobile,
                                          @Field("remarks") String remarks
    );

    /**
     * All three query values are ints, so page, limit and wancheng are always in the URL.
     */
    @GET("/yuekan/yuekan/allList")
    Observable<DaikanListBean> allDaikanList(@Query("page") int page, @Query("limit") int limit, @Query("wancheng") int wancheng);

    /**
     * Paged list; both page and limit are always sent.
     */
    @GET("/home/home/all_daikan")
    Observable<AllDaikanBean> all_daikan(@Query("page") int page, @Query("limit") int limit);

    /**
     * Same paging shape as all_daikan on the neighbouring path.
     */
    @GET("/home/home/all_genjin")
    Observable<AllGenjinBean> all_genjin(@Query("page") int page, @Query("limit") int limit);

    /**
     * Sends the authorization code together with the platform as form fields; a null code is left
     * out of the body.
     */
    @FormUrlEncoded
    @POST("/videotraffic/videotraffic/authorization")
    Observable<AuthorKuaishouDouyinResponse> authorization(@Field("platform") String platform, @Field("code") String code);

    /**
     * account and platform are both strings, so either can be omitted by passing null.
     */
    @FormUrlEncoded
    @POST("/videotraffic/videotraffic/bindMpAccount")
    Observable<BindMpAccountBean> bindMpAccount(@Field("account") String account, @Field("platform") String platform);

    /**
     * Sends nothing until the returned Observable is subscribed, so discarding it without
     * subscribing records no click.
     */
    @FormUrlEncoded
    @POST("/maidian/maidian/clickPhone")
    Observable<CommonBean> callPhoneNum(@Field("personnel_serial_number") String personnel_serial_number);

    /**
     * Both id and type are ints and always sent.
     */
    @FormUrlEncoded
    @POST("/gerenzhongxin/gongfang/caozuo")
    Observable<CommonBean> caozuoGongfang(@Field("id") int id, @Field("type") int type);

    /**
     * Customer-side twin of caozuoGongfang with the same two int fields.
     */
    @FormUrlEncoded
    @POST("/gerenzhongxin/gongke/caozuo")
    Observable<CommonBean> caozuoGongke(@Field("id") int id, @Field("type") int type);

    /**
     * GET with no parameters.
     */
    @GET("/invite/invite/getInviteSwitch")
    Observable<InviteFriendsBean> checkInviteFriends();

    /**
     * Same response type as citylisResidence but a different path, so the two city lists are not
     * interchangeable.
     */
    @GET("/ershoufang/publish/citylist")
    Observable<CityPushHouseBean> citylistErshoufang();

    /**
     * oss_file_id is an int and always sent. platform_str is one field, so several platforms must
     * already be joined into it.
     */
    @FormUrlEncoded
    @POST("/videotraffic/videotraffic/create")
    Observable<CloudVideoResponse> createVideo(@Field("oss_file_id") int oss_file_id,
                                               @Field("title") String title,
                                               @Field("mp_title") String mp_title,
                                               @Field("house_serial_number") String house_serial_number,
                                               @Field("house_name") String house_name,
                                               @Field("house_type") String house_type,
                                               @Field("platform_str") String platform_str
    );

    /**
     * GET with no parameters.
     */
    @GET("/home/home/daiban")
    Observable<DaibanBean> daiban();

    /**
     * Same response type as chaojiDataInitialization, but it reads the data-centre path.
     */
    @GET("/shujuzhongxin/tongji/initialization")
    Observable<MyDataInitializationBean> dataInitialization();

    /**
     * Shares its path with getFilterTheStore but also sends personnel_serial_number and parses
     * into ComparisonBean. With a null personnel number the query is the same as
     * getFilterTheStore's, and only the response type differs.
     */
    @GET("/videotraffic/videotraffic/dataOfFilterTheStore")
    Observable<ComparisonBean> dataOfFilterTheStore(@Query("store_serial_number") String store_serial_number,
                                                    @Query("personnel_serial_number") String personnel_serial_number);

    /**
     * Totals with no filter parameters, parsed into ComparisonBean like dataOfFilterTheStore.
     */
    @GET("/videotraffic/videotraffic/dataOfTotal")
    Observable<ComparisonBean> dataOfTotal();

    /**
     * video_id is an int and always sent; the reply is the generic Response type.
     */
    @FormUrlEncoded
    @POST("/videotraffic/videotraffic/delete")
    Observable<Response> delVideo(@Field("video_id") int video_id);

    /**
     * Form options for the short-review page; no parameters.
     */
    @GET("/marketing_tool/house_comment/addPage")
    Observable<AddPageBean> duanpingAddPage();

    /**
     * Form body built entirely from the map; a null value throws before sending.
     */
    @FormUrlEncoded
    @POST("/ershoufang/publish_sale/updateV1")
    Observable<PushHouseBean> editErshoufang(@FieldMap HashMap<String, String> mHashMaps);

    /**
     * Rental edit via the same map-based form as editErshoufang; null values in the map throw.
     */
    @FormUrlEncoded
    @POST("/zufang/publish_rent/updateV1")
    Observable<PushHouseBean> editRentHouseErshoufang(@FieldMap HashMap<String, String> mHashMaps);

    /**
     * Paged list with page and limit always sent.
     */
    @GET("/linghuoyonggong/linghuoyonggong/list")
    Observable<FlexibleEmploymentResponse> flexibleEmploymentDetails(@Query("page") int page, @Query("limit") int limit);

    /**
     * Paged list with page and limit always sent.
     */
    @GET("/audio/audio/list")
    Observable<AudioBean> getAudioList(@Query("page") int page, @Query("limit") int limit);

    /**
     * GET with no parameters.
     */
    @GET("/videotraffic/videotraffic/getAuthList")
    Observable<AuthListBean> getAuthList();

    /**
     * GET with no parameters.
     */
    @GET("/shujuzhongxin/marketing_statistic/compare")
    Observable<MarketingCustomersContrastResponse> getCompare();

    /**
     * Paged list with no status filter; compare getCouponsMeList.
     */
    @GET("/marketing_tool/house_kaquan/list")
    Observable<CouponsListResponse> getCouponsList(@Query("page") int page, @Query("limit") int limit);

    /**
     * A null status is omitted from the query; page and limit are always sent.
     */
    @GET("/marketing_tool/house_kaquan/myList")
    Observable<UnusedListResponse> getCouponsMeList(@Query("page") int page, @Query("limit") int limit,
                                                    @Query("status") String status);

    /**
     * Same parameters and response type as getCouponsMeList on the shopList path.
     */
    @GET("/marketing_tool/house_kaquan/shopList")
    Observable<UnusedListResponse> getCouponsPlatformList(@Query("page") int page, @Query("limit") int limit,
                                                          @Query("status") String status);

    /**
     * Paged list; both ints always sent.
     */
    @GET("/marketing_tool/house_zhekou/list")
    Observable<DiscountListResponse> getDiscountList(@Query("page") int page, @Query("limit") int limit);

    /**
     * Houses tied to one zhekou_serial_number, returned as NewHouseListBean; a null number is
     * omitted from the query.
     */
    @GET("/marketing_tool/house_zhekou/assocHouseList")
    Observable<NewHouseListBean> getDiscountListHouse(@Query("page") int page, @Query("limit") int limit,
                                                      @Query("zhekou_serial_number") String zhekou_serial_number);

    /**
     * First half of the second-hand edit data, from publish_sale/editSalePage. getEaitData2 reads
     * publish/editHousePage with the same serial_number.
     */
    @GET("/ershoufang/publish_sale/editSalePage")
    Observable<EditHouseData1> getEaitData1(@Query("serial_number") String serial_number);

    /**
     * Second half of the second-hand edit data; keyed by the same serial_number as getEaitData1.
     */
    @GET("/ershoufang/publish/editHousePage")
    Observable<EditHouseData2> getEaitData2(@Query("serial_number") String serial_number);

    /**
     * Same path as dataOfFilterTheStore, sending only the store number and parsing into
     * HomeLiuliangResponse. Both methods must stay pointed at the same endpoint only as long as
     * the response can be read as either type.
     */
    @GET("/videotraffic/videotraffic/dataOfFilterTheStore")
    Observable<HomeLiuliangResponse> getFilterTheStore(@Query("store_serial_number") String store_serial_number);

    /**
     * The whole query comes from the map; any null value throws, so empty filters must be removed
     * from the map rather than set to null.
     */
    @GET("/gongxiang/gongfang/gongfang/list")
    Observable<SecondHouseListBean> getGongfangHouseList(@QueryMap HashMap<String, String> mHashMaps);

    /**
     * Same map rules as getGongfangHouseList: null values throw, and an empty map sends no query.
     */
    @GET("/gongxiang/gongke/gongke/list")
    Observable<AllKeyuanBean> getGongkeUserList(@QueryMap HashMap<String, String> mHashMaps);

    /**
     * A null store_serial_number is left out of the query; start_time and end_time are sent as
     * given.
     */
    @GET("/shujuzhongxin/new_tongji/group")
    Observable<StatisticsModelReponse> getGroup(@Query("start_time") String start_time,
                                                @Query("end_time") String end_time,
                                                @Query("store_serial_number") String store_serial_number);

    /**
     * GET with no parameters.
     */
    @GET("/house_collect/platforms/list")
    Observable<CollectBean> getHouseCollectList();

    /**
     * Sends the collected page address as referrer_url in the query string; Retrofit
     * percent-encodes query values by default, so the caller passes the raw URL. The file part
     * sits between query parameters in the signature, which has no effect on the request. A null
     * referrer_site or token is dropped from the query.
     */
    @POST("/house_collect/ershoufang/details")
    @Multipart
    Observable<CollectErShouFangBean> getHouseCollectToErShouFang(
            @Query("referrer_url") String referrer_url,
            @Query("referrer_site") String referrer_site,
            @Part MultipartBody.Part part,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign
    );

    /**
     * Images for a collect_id returned by the collect details call.
     */
    @GET("/house_collect/ershoufang/images")
    Observable<CollectHouseImageBean> getHouseCollectToErShouFangImage(@Query("collect_id") String collect_id);

    /**
     * Rental counterpart of getHouseCollectToErShouFang with the same parameter layout; only the
     * path and the response type differ.
     */
    @POST("/house_collect/zufang/details")
    @Multipart
    Observable<CollectZuFangBean> getHouseCollectToZuFang(
            @Query("referrer_url") String referrer_url,
            @Query("referrer_site") String referrer_site,
            @Part MultipartBody.Part part,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign
    );

    /**
     * Rental counterpart of getHouseCollectToErShouFangImage.
     */
    @GET("/house_collect/zufang/images")
    Observable<CollectHouseImageBean> getHouseCollectToZuFangImage(@Query("collect_id") String collect_id);

    /**
     * GET with no parameters.
     */
    @GET("/shujuzhongxin/union_statistic/all")
    Observable<LeagueResponse> getLeague();

    /**
     * GET with no parameters.
     */
    @GET("/shujuzhongxin/marketing_statistic/all")
    Observable<MarketingCustomersAllListBean> getMarketingCustomersAllList();

    /**
     * GET with no parameters.
     */
    @GET("/marketing_tool/house_kaquan/myStatusCount")
    Observable<MeCouponsCountResponse> getMeCouponsCount();

    /**
     * Keyed by serial_number under my_recommend.
     */
    @GET("/gerenzhongxin/my_recommend/ershoufang")
    Observable<RecommendHouseDetailsResponse> getMeRecommendHouseDetails(@Query("serial_number") String serial_number);

    /**
     * Rental twin of getMeRecommendHouseDetails.
     */
    @GET("/gerenzhongxin/my_recommend/zufang")
    Observable<RecommendHousezuDetailsResponse> getMeRecommendHouseZufang(@Query("serial_number") String serial_number);

    /**
     * Keyed by customer_number rather than serial_number.
     */
    @GET("/gerenzhongxin/my_recommend/customerDetails")
    Observable<MeRecommendPassengerDetailsResponse> getMeRecommendPassengerDetails(@Query("customer_number") String customer_number);

    /**
     * type is an int and always sent.
     */
    @GET("/gerenzhongxin/xinfang_baobei/list")
    Observable<MyBaobeiListBean> getMyBaobeiList(@Query("type") int type);

    /**
     * Same query set and response type as getMyZhuanfaData, but read from fenxiang/details. A null
     * openid or sort value is omitted from the query.
     */
    @GET("/gerenzhongxin/fenxiang/details")
    Observable<MyShareRecordBean> getMyFangwenData(@Query("page") int page,
                                                   @Query("limit") int limit,
                                                   @Query("openid") String openid,
                                                   @Query("time_sort") String time_sort,
                                                   @Query("fangwen_sort") String fangwen_sort);

    /**
     * All four values are ints, so from is always present in the query.
     */
    @GET("/gerenzhongxin/fenxiang/list")
    Observable<MyHuokeListBean> getMyHuoke(@Query("page") int page, @Query("limit") int limit, @Query("type") int type,
                                           @Query("from") int from);

    /**
     * Same parameters as getMyFangwenData on fenxiang/zhuanfadetails.
     */
    @GET("/gerenzhongxin/fenxiang/zhuanfadetails")
    Observable<MyShareRecordBean> getMyZhuanfaData(@Query("page") int page,
                                                   @Query("limit") int limit,
                                                   @Query("openid") String openid,
                                                   @Query("time_sort") String time_sort,
                                                   @Query("fangwen_sort") String fangwen_sort);

    /**
     * GET with no parameters.
     */
    @GET("/gerenzhongxin/message/home")
    Observable<XiaoxiCenterBean> getNewsCenter();

    /**
     * Like getGroup plus group_id; any null string is dropped from the query.
     */
    @GET("/shujuzhongxin/new_tongji/personnel")
    Observable<StatisticsModelReponse> getPersonnel(@Query("start_time") String start_time,
                                                    @Query("end_time") String end_time,
                                                    @Query("store_serial_number") String store_serial_number,
                                                    @Query("group_id") String group_id);

    /**
     * Paged list; both ints always sent.
     */
    @GET("/gerenzhongxin/my_recommend/houseList")
    Observable<MeRecommendHouseResponse> getRecommendHouse(@Query("page") int page, @Query("limit") int limit);

    /**
     * Paged list; both ints always sent.
     */
    @GET("/gerenzhongxin/my_recommend/customerList")
    Observable<MeRecommendPassengerResponse> getRecommendPassenger(@Query("page") int page, @Query("limit") int limit);

    /**
     * For rentals, Data1 comes from zufang/publish/editHousePage and Data2 from
     * zufang/publish_rent/editRentPage. This is the reverse of the second-hand pair, where Data1
     * is the sale page and Data2 the house page.
     */
    @GET("/zufang/publish/editHousePage")
    Observable<EditRentHouseData1> getRentHouseEaitData1(@Query("serial_number") String serial_number);

    /**
     * Rental edit data from publish_rent/editRentPage, parsed into EditRentHouseData2; see
     * getRentHouseEaitData1 for the other half.
     */
    @GET("/zufang/publish_rent/editRentPage")
    Observable<EditRentHouseData2> getRentHouseEaitData2(@Query("serial_number") String serial_number);

    /**
     * Keyed by serial_number.
     */
    @GET("/zufang/house_rent_details/houseDetails")
    Observable<RentHouseInfo> getRentHouseInfo(@Query("serial_number") String serial_number);

    /**
     * Rental status in the same HouseStatusBean type used for new and second-hand houses.
     */
    @GET("/zufang/house_rent_details/houseStatus")
    Observable<HouseStatusBean> getRentHouseStatus(@Query("serial_number") String serial_number);

    /**
     * Reads the rental owner into OwnerBean, the same type getSecondOwner uses.
     */
    @GET(" /zufang/publish_rent/editPageOwner")
    Observable<OwnerBean> getRentOwner(@Query("serial_number") String serial_number);

    /**
     * Image list parsed into BannerImageBean, the type used for the other house banners.
     */
    @GET(" /office_building/details/officeImages")
    Observable<BannerImageBean> getResidenceImageinfo(@Query("serial_number") String serial_number);

    /**
     * GET with no parameters.
     */
    @GET("/common/attr_list/houseAttr")
    Observable<ResidenceSelectCategoryResponse> getResidenceSelectCategory();

    /**
     * Second-hand counterpart of getRentOwner.
     */
    @GET(" /ershoufang/publish_sale/editPageOwner")
    Observable<OwnerBean> getSecondOwner(@Query("serial_number") String serial_number);

    /**
     * Only the time range is sent; there is no store filter.
     */
    @GET("/shujuzhongxin/new_tongji/store")
    Observable<StatisticsModelReponse> getStore(@Query("start_time") String start_time, @Query("end_time") String end_time);

    /**
     * GET with no parameters.
     */
    @GET("/shujuzhongxin/new_tongji/shareSummary")
    Observable<TodayComparisonBean> getTodayDataOfTotal();

    /**
     * Reads new_home/shopTongji, not the new_home/tongji path used by tongji() and getSameMonth().
     */
    @GET("/home/new_home/shopTongji")
    Observable<HomeTongjiResponse> getTongji();

    /**
     * Keyed by order_sn, the same key getOrderAffirmInfo uses; pay_type is sent as given.
     */
    @FormUrlEncoded
    @POST("/purchase/payment/unifiedOrder")
    Observable<UnifiedOrderInfoBean> getUnifiedOrderInfo(@Field("order_sn") String order_sn, @Field("pay_type") String pay_type);

    /**
     * video_id is an int and always sent.
     */
    @GET("/videotraffic/videotraffic/detail")
    Observable<VideoDetailsResponse> getVideoDetails(@Query("video_id") int video_id);

    /**
     * Map-based query like getGongfangHouseList but on zufangList, parsed into RentHouseListBean;
     * a null value throws.
     */
    @GET("/gongxiang/gongfang/gongfang/zufangList")
    Observable<RentHouseListBean> getZufangGongfangHouseList(@QueryMap HashMap<String, String> mHashMaps);

    /**
     * referrer_url is percent-encoded by Retrofit as a query value, so it must be passed unencoded
     * or it will be encoded twice. A null house_type is omitted from the query.
     */
    @GET("/house_collect/platforms/isDetailsPageV1")
    Observable<CheckCollectIsDetailsPage> isDetailsPage(@Query("referrer_site") String referrer_site,
                                                        @Query("referrer_url") String referrer_url,
                                                        @Query("house_type") String house_type);

    /**
     * GET with no parameters.
     */
    @GET("/gerenzhongxin/zhuyingxiaoqu/list")
    Observable<MainHouseBean> mainHouse();

    /**
     * A null store_serial_number is omitted from the query.
     */
    @GET("/store/store/getGroupList")
    Observable<MendianGroupListBean> mendianGroupList(@Query("store_serial_number") String store_serial_number);

    /**
     * Any null string is dropped from the query rather than sent empty.
     */
    @GET("/shujuzhongxin/tongji/personnelTongji")
    Observable<MyDataBean> myData(@Query("start_time") String start_time,
                                  @Query("end_time") String end_time,
                                  @Query("personnel_serial_number") String personnel_serial_number,
                                  @Query("store_serial_number") String store_serial_number);

    /**
     * Keyed by customer_number.
     */
    @GET("/gerenzhongxin/gongke/details")
    Observable<MyGongkechiDetailBean> myGongKeDetails(@Query("customer_number") String customer_number);

    /**
     * GET with no parameters.
     */
    @GET("/gerenzhongxin/gongke/list")
    Observable<MyGongkeListBean> myGongKeList();

    /**
     * Keyed by serial_number.
     */
    @GET("/gerenzhongxin/gongfang/zufangDetails")
    Observable<ZufangGongfangResponse> myGongZufangDetails(@Query("serial_number") String serial_number);

    /**
     * Returns MyGongfangListBean, the same type as myGongfangList, from the zufangList path.
     */
    @GET("/gerenzhongxin/gongfang/zufangList")
    Observable<MyGongfangListBean> myGongZufangList();

    /**
     * Keyed by serial_number.
     */
    @GET("/gerenzhongxin/gongfang/details")
    Observable<MyGongfangchiDetailsBean> myGongfangDetails(@Query("serial_number") String serial_number);

    /**
     * GET with no parameters.
     */
    @GET("/gerenzhongxin/gongfang/list")
    Observable<MyGongfangListBean> myGongfangList();

    /**
     * Overloaded with the three-argument myMendianData below, but the two hit different paths:
     * this one reads tongji/shopTongji, the other reads tongji/storeTongji. Adding or dropping the
     * store argument at a call site therefore switches endpoints, not just filters.
     */
    @GET("/shujuzhongxin/tongji/shopTongji")
    Observable<MyDataBean> myMendianData(@Query("start_time") String start_time, @Query("end_time") String end_time);

    /**
     * Store-level figures from tongji/storeTongji; a null store_serial_number is omitted from the
     * query but the request still goes to storeTongji, not to the shopTongji path of the
     * two-argument overload.
     */
    @GET("/shujuzhongxin/tongji/storeTongji")
    Observable<MyDataBean> myMendianData(@Query("start_time") String start_time, @Query("end_time") String end_time,
                                         @Query("store_serial_number") String store_serial_number);

    /**
     * A group-level call keyed by group_id rather than a store number.
     */
    @GET("/shujuzhongxin/tongji/groupTongji")
    Observable<MyDataBean> myMendianGroupData(@Query("start_time") String start_time, @Query("end_time") String end_time,
                                              @Query("group_id") String group_id);

    /**
     * A null group_id is omitted from the query.
     */
    @GET("/store/store/getGroupPersonnelsList")
    Observable<MyMendianJjrBean> myMendianGroupJjr(@Query("group_id") String group_id);

    /**
     * A null store_serial_number is omitted from the query.
     */
    @GET("/shujuzhongxin/tongji/storePersonnels")
    Observable<MyMendianJjrBean> myMendianJjr(@Query("store_serial_number") String store_serial_number);

    /**
     * Returns MySecondYuekanDetailsBean, the same type secondDaikanDetails uses, from the
     * xinfangdetails path.
     */
    @GET("/yuekan/yuekan/xinfangdetails")
    Observable<MySecondYuekanDetailsBean> newDaikanDetails(@Query("yuekan_serial_number") String yuekan_serial_number);

    /**
     * All three ints always sent.
     */
    @GET("/yuekan/yuekan/xinfangList")
    Observable<DaikanListBean> newDaikanList(@Query("page") int page, @Query("limit") int limit, @Query("wancheng") int wancheng);

    /**
     * status is an int and always sent.
     */
    @FormUrlEncoded
    @POST("/xinfang/details/collect")
    Observable<CommonBean> newHouseShouchang(@Field("serial_number_quarters") String serial_number_quarters,
                                             @Field("status") int status
    );

    /**
     * Paged list; both ints always sent.
     */
    @GET("/gerenzhongxin/collect/xinfangList")
    Observable<NewSCListBean> newSCList(@Query("page") int page, @Query("limit") int limit);

    /**
     * Posts to zhuyingxiaoqu/yiru; id and is_mingpian are ints and always sent.
     */
    @FormUrlEncoded
    @POST("/gerenzhongxin/zhuyingxiaoqu/yiru")
    Observable<CommonBean> operateMingpian(@Field("id") int id, @Field("is_mingpian") int is_mingpian);

    /**
     * Any null string is left out of the form.
     */
    @FormUrlEncoded
    @POST("/shop_setting/shop_setting/perfectInformation")
    Observable<CommonBean> perfectInformation(@Field("module_type") String module_type,
                                              @Field("module_display") String module_display,
                                              @Field("province_id") String province_id,
                                              @Field("city_id") String city_id,
                                              @Field("admin_name") String admin_name
    );

    /**
     * GET with no parameters; rental counterpart of publishhousepage.
     */
    @GET("/zufang/publish/publishHousePage")
    Observable<PublishhousepageBean> publishRentHousepage();

    /**
     * GET with no parameters.
     */
    @GET("/ershoufang/publish/publishHousePage")
    Observable<PublishhousepageBean> publishhousepage();

    /**
     * Map-based form; a null value throws before sending.
     */
    @FormUrlEncoded
    @POST("/ershoufang/publish_sale/save")
    Observable<PushHouseBean> pushErshoufang(@FieldMap HashMap<String, String> mHashMaps);

    /**
     * Same map form as pushErshoufang, sent to collectSave instead of save.
     */
    @FormUrlEncoded
    @POST("/ershoufang/publish_sale/collectSave")
    Observable<PushHouseBean> pushErshoufangByCollect(@FieldMap HashMap<String, String> mHashMaps);

    /**
     * Map-based form; a null value throws before sending.
     */
    @FormUrlEncoded
    @POST("/zufang/publish_rent/save")
    Observable<PushHouseBean> pushRentHouse(@FieldMap HashMap<String, String> mHashMaps);

    /**
     * Rental counterpart of pushErshoufangByCollect on collectSave.
     */
    @FormUrlEncoded
    @POST("/zufang/publish_rent/collectSave")
    Observable<PushHouseBean> pushRentHouseByCollect(@FieldMap HashMap<String, String> mHashMaps);

    /**
     * Both fields are strings, so a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("/office_building/maintainer/save")
    Observable<CommonBean> pushResidenceChangeWeihuren(@Field("house_serial_number") String house_serial_number,
                                                       @Field("personnel_serial_number") String personnel_serial_number);

    /**
     * status and type are ints and always sent; a null end_yuanyin is omitted from the form.
     */
    @FormUrlEncoded
    @POST("/yuekan/yuekan/wancheng")
    Observable<CommonBean> quxiaoOrWancheng(@Field("yuekan_serial_number") String yuekan_serial_number,
                                            @Field("end_yuanyin") String end_yuanyin,
                                            @Field("status") int status,
                                            @Field("type") int type
    );

    /**
     * Reply is parsed as MessageWeiduBean, not CommonBean.
     */
    @FormUrlEncoded
    @POST("/gerenzhongxin/message/del")
    Observable<MessageWeiduBean> removeMessage(@Field("id") String id);

    /**
     * Keyed by yuekan_serial_number.
     */
    @GET("/yuekan/yuekan/zufangDetails")
    Observable<MyRentYuekanDetailsBean> rentDaikanDetails(@Query("yuekan_serial_number") String yuekan_serial_number);

    /**
     * All three ints always sent.
     */
    @GET("/yuekan/yuekan/zufangList")
    Observable<DaikanListBean> rentDaikanList(@Query("page") int page, @Query("limit") int limit, @Query("wancheng") int wancheng);

    /**
     * Paged list; both ints always sent.
     */
    @GET("/gerenzhongxin/collect/zufangList")
    Observable<RentSCListBean> rentSCList(@Query("page") int page, @Query("limit") int limit);

    /**
     * GET with no parameters.
     */
    @GET("/marketing_tool/house_calendar/addPage")
    Observable<AddPageBean> riliAddPage();

    /**
     * Paged list; both ints always sent.
     */
    @GET("/gerenzhongxin/collect/ershoufangList")
    Observable<SecondSCListBean> secibdSCList(@Query("page") int page, @Query("limit") int limit);

    /**
     * Keyed by yuekan_serial_number.
     */
    @GET("/yuekan/yuekan/ershoufangdetails")
    Observable<MySecondYuekanDetailsBean> secondDaikanDetails(@Query("yuekan_serial_number") String yuekan_serial_number);

    /**
     * All three ints always sent.
     */
    @GET("/yuekan/yuekan/ershoufangList")
    Observable<DaikanListBean> secondDaikanList(@Query("page") int page, @Query("limit") int limit,
                                                @Query("wancheng") int wancheng);

    /**
     * GET with no parameters.
     */
    @GET("/marketing_tool/house_jingxuan/templates")
    Observable<ImgModelBean> selectJXModel();

    /**
     * GET with no parameters.
     */
    @GET("/invite/invite/share")
    Observable<InviteFriendsShareBean> shareInviteFriends();

    /**
     * Map-based form; a null value throws before sending.
     */
    @FormUrlEncoded
    @POST("/message/feedback/submit")
    Observable<CommonBean> submitFeedback(@FieldMap HashMap<String, String> mHashMaps);

    /**
     * Posts to /customer/follow/uploadFollowImage, the same path as upLoadKeyuanGenjinImg below;
     * the two differ only by name. The file is the single unnamed part; the token and the other
     * client fields ride in the query string, not in the multipart body. Parameter order in the
     * signature does not affect the request.
     */
    @POST("/customer/follow/uploadFollowImage")
    @Multipart
    Observable<UploadimgBean> upLoadDaikanImg(
            @Part MultipartBody.Part part,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign
    );

    /**
     * The file is the only part; the client fields go in the query string.
     */
    @POST("/marketing_tool/house_comment/uploadImage")
    @Multipart
    Observable<UploadimgBean> upLoadDuanpingImg(
            @Part MultipartBody.Part part,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign
    );

    /**
     * Same multipart layout as the other follow-up uploads; only the path differs.
     */
    @POST("/ershoufang/house_follow_sale/uploadImage")
    @Multipart
    Observable<UploadimgBean> upLoadHouseGenjinImg(
            @Part MultipartBody.Part part,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign
    );

    /**
     * Same endpoint and parameter list as upLoadDaikanImg, so a change to one path should be
     * weighed against the other.
     */
    @POST("/customer/follow/uploadFollowImage")
    @Multipart
    Observable<UploadimgBean> upLoadKeyuanGenjinImg(
            @Part MultipartBody.Part part,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign
    );

    /**
     * Same layout as upLoadYuekanImg on the xinfang path.
     */
    @POST("/xinfang/yuekan/uploadImage")
    @Multipart
    Observable<UploadimgBean> upLoadNewHouseYuekanImg(
            @Part MultipartBody.Part part,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign
    );

    /**
     * Rental follow-up upload with the shared multipart layout.
     */
    @POST("/zufang/house_follow_rent/uploadImage")
    @Multipart
    Observable<UploadimgBean> upLoadRentHouseGenjinImg(
            @Part MultipartBody.Part part,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign
    );

    /**
     * Office follow-up upload with the shared multipart layout.
     */
    @POST("/office_building/follow/uploadImage")
    @Multipart
    Observable<UploadimgBean> upLoadResidenceHouseGenjinImg(
            @Part MultipartBody.Part part,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign
    );

    /**
     * Here type comes first in the query and the file part is last; the order does not change the
     * request.
     */
    @POST("/office_building/publish/uploadOfficeImages")
    @Multipart
    Observable<UploadimgBean> upLoadResidenceImg(
            @Query("type") String type,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign,
            @Part MultipartBody.Part part
    );

    /**
     * Calendar image upload with the shared multipart layout.
     */
    @POST("/marketing_tool/house_calendar/uploadImage")
    @Multipart
    Observable<UploadimgBean> upLoadRiliImg(
            @Part MultipartBody.Part part,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign
    );

    /**
     * Viewing image upload with the shared multipart layout.
     */
    @POST("/yuekan/yuekan/uploadImage")
    @Multipart
    Observable<UploadimgBean> upLoadYuekanImg(
            @Part MultipartBody.Part part,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign
    );

    /**
     * General image upload; the file is the only part.
     */
    @POST("/common/image_upload/uploadImages")
    @Multipart
    Observable<UploadimgBean> uploadImages(
            @Part MultipartBody.Part part,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign
    );

    /**
     * type is an int query value and always sent, unlike the String type of the image uploads.
     */
    @POST("/videotraffic/videotraffic/videoUpload")
    @Multipart
    Observable<CloudVideoResponse> uploadVideo(
            @Part MultipartBody.Part part,
            @Query("type") int type,
            //请求token
            @Query("token") String token,
            @Query("source") String source,
            @Query("system") String system,
            @Query("app_version") String app_version,
            @Query("timestamp") String timestamp,
            //加密串
            @Query("systemType") String systemType,
            @Query("nosign") String nosign
    );

}
