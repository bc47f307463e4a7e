/*
 * Declares the server's endpoints as Retrofit method signatures, grouped under feature headings
 * for home, loans, borrowing, bills, user center, authentication, invites, feedback and event
 * logging. HttpClient passes this interface to Retrofit.create. The generated implementation turns
 * each method into a request against the chosen base URL, sending arguments as form fields, query
 * parameters or multipart parts. It reads the JSON reply through the Gson converter into an
 * HttpResult holding the named receive type. Nothing here keeps state: a method only builds a
 * Call, and no request goes out until the caller executes or enqueues that Call.
 */
package com.vincent.loan.network;

import com.vincent.loan.bean.other.UpdateCheckRec;
import com.vincent.loan.ui.home.dataModel.receive.HomePopRec;
import com.vincent.loan.ui.home.dataModel.receive.HomeRec;
import com.vincent.loan.ui.home.dataModel.receive.SplashAdRec;
import com.vincent.loan.ui.loan.dataModel.receive.ApplyLoanRec;
import com.vincent.loan.ui.loan.dataModel.receive.BankCardListRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanCalculateRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanContractRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanDetailRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanListRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanTagRec;
import com.vincent.loan.ui.loan.dataModel.receive.NewLoanDetailRec;
import com.vincent.loan.ui.loan.dataModel.receive.ProductAuthRec;
import com.vincent.loan.ui.loan.dataModel.receive.ValidateCanLoanRec;
import com.vincent.loan.ui.mine.dataModel.receive.AreaRec;
import com.vincent.loan.ui.mine.dataModel.receive.AuthOtherChildRec;
import com.vincent.loan.ui.mine.dataModel.receive.AuthOtherInfoRec;
import com.vincent.loan.ui.mine.dataModel.receive.AuthStateRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillAmountTotalRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillCalendarListRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillCalendarRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillDetailListRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillDetailRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillListRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillNoticeRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillRecordRec;
import com.vincent.loan.ui.mine.dataModel.receive.ContactInfoRec;
import com.vincent.loan.ui.mine.dataModel.receive.CustomLoanRec;
import com.vincent.loan.ui.mine.dataModel.receive.DailySignRec;
import com.vincent.loan.ui.mine.dataModel.receive.GetBindCardRec;
import com.vincent.loan.ui.mine.dataModel.receive.IntegralRec;
import com.vincent.loan.ui.mine.dataModel.receive.InviteInfoRec;
import com.vincent.loan.ui.mine.dataModel.receive.MessageCenterRec;
import com.vincent.loan.ui.mine.dataModel.receive.MyOrderDetailRec;
import com.vincent.loan.ui.mine.dataModel.receive.MyOrderListRec;
import com.vincent.loan.ui.mine.dataModel.receive.OcrRec;
import com.vincent.loan.ui.mine.dataModel.receive.OperatorCreditRec;
import com.vincent.loan.ui.mine.dataModel.receive.RepayDetailRec;
import com.vincent.loan.ui.mine.dataModel.receive.RepayPlanRec;
import com.vincent.loan.ui.mine.dataModel.receive.RepeatOrderRec;
import com.vincent.loan.ui.mine.dataModel.receive.SignRec;
import com.vincent.loan.ui.mine.dataModel.receive.StationListRec;
import com.vincent.loan.ui.mine.dataModel.receive.SystemMsgListRec;
import com.vincent.loan.ui.mine.dataModel.receive.TypeListRec;
import com.vincent.loan.ui.mine.dataModel.receive.UnReadNumRec;
import com.vincent.loan.ui.mine.dataModel.receive.UpdateSignRemindRec;
import com.vincent.loan.ui.mine.dataModel.receive.UpdateStatusRec;
import com.vincent.loan.ui.mine.dataModel.receive.UploadAvatarRec;
import com.vincent.loan.ui.mine.dataModel.receive.UserAuthInfoRec;
import com.vincent.loan.ui.mine.dataModel.receive.UserInfoRec;
import com.vincent.loan.ui.mine.dataModel.receive.ValidateRec;
import com.vincent.loan.ui.user.dataModel.receive.LoginRec;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiService {

    /*****************************
     * 首页
     *********************************/
    //首页卡片
    @GET("mobile/indexCard/indexList.htm")
    Call<HttpResult<HomeRec>> initIndex();
    //启动页广告图
    @GET("mobile/startPageAds/getAds.htm")
    Call<HttpResult<SplashAdRec>> getAds();
    //首页弹窗
    @GET("mobile/popUpWindow/getAllList.htm")
    Call<HttpResult<HomePopRec>> getPopAllList();

    //首页贷款标签
    @GET("mobile/init/indexLoanTag.htm")
    Call<HttpResult<LoanTagRec>> indexLoanTag();

    /**********************
     * 获取版本更新
     ************************/
    //版本更新
    @POST("mobile/api/checkAppVersionv2.htm")
    Call<HttpResult<UpdateCheckRec>> versionUpdate();

    /************************
     * 贷款
     *********************************/
    //获取站点对应的贷款列表
    @GET("mobile/loan/getList.htm")
    Call<HttpResult<StationListRec>> getStationList();

    //获取贷款列表
    @FormUrlEncoded
    @POST("mobile/loan/getdetailList.htm")
    Call<HttpResult<LoanListRec>> getDetailList(@Field("loanId") String loanId);

    @FormUrlEncoded
    @POST("mobile/loan/getAllLoanList.htm")
    Call<HttpResult<LoanListRec>> getAllLoanList(@Field("pageIndex") String pageIndex, @Field("pageSize") int pageSize, @Field("loanSearchTagId") int loanSearchTagId);

    //根据贷款申请id获取贷款申请详情
    @FormUrlEncoded
    @POST("mobile/loan/getLoanDetailsById.htm")
    Call<HttpResult<LoanDetailRec>> getLoanDetailsById(@Field("id") String id);

    /**
     * Overload of the one-argument getLoanDetailsById that posts to the same path with an extra
     * indexId form field. Java picks between the two by argument count: getLoanDetailsById(id)
     * sends only id, and getLoanDetailsById(id, indexId) sends both. Passing a null indexId to
     * this version omits that field, producing the same form as the shorter method. Both versions
     * parse the reply into LoanDetailRec, so callers read the same fields whichever overload they
     * use.
     */
    @FormUrlEncoded
    @POST("mobile/loan/getLoanDetailsById.htm")
    Call<HttpResult<LoanDetailRec>> getLoanDetailsById(@Field("id") String id, @Field("indexId") String indexId);

    /**
     * Takes the same id and indexId form fields as the getLoanDetailsById overload above, but
     * posts to a different path and parses the reply as NewLoanDetailRec instead of LoanDetailRec.
     * The two detail requests are therefore not interchangeable. A caller switching from one to
     * the other must also switch the receive type it reads fields from, because Gson maps the
     * reply only onto the fields declared by the target class. Keys the target class does not
     * declare are ignored, and declared fields the reply lacks keep their defaults.
     */
    @FormUrlEncoded
    @POST("mobile/loan/getApiLoanDetails.htm")
    Call<HttpResult<NewLoanDetailRec>> getApiLoanDetails(@Field("id") String id, @Field("indexId") String indexId);

    //判断用户是否可以申请
    @FormUrlEncoded
    @POST("mobile/loan/validateCanLoan.htm")
    Call<HttpResult<ValidateCanLoanRec>> validateCanLoan(@Field("loanId") String loanId);

    //贷款计算器
    @FormUrlEncoded
    @POST("mobile/loan/getBorrowingTrial.htm")
    Call<HttpResult<LoanCalculateRec>> getBorrowingTrial(@Field("loanAmount") String loanAmount, @Field("loanId") String loanId,
                                                         @Field("term") String term, @Field("termType") String termType);

    //产品特有认证
    @FormUrlEncoded
    @POST("mobile/loan/getProductAuth.htm")
    Call<HttpResult<ProductAuthRec>> getProductAuth(@Field("id") String id);

    //按类型获取字典列表
    @GET("mobile/api/act/dict/list.htm")
    Call<HttpResult<TypeListRec>> getList(@Query("type") String type);

    //获取地区列表
    @POST("mobile/loan/getAreas.htm")
    Call<HttpResult<AreaRec>> getAreas();

    //获取第三方认证子项
    @FormUrlEncoded
    @POST("mobile/loan/getAuthOtherChild.htm")
    Call<HttpResult<AuthOtherChildRec>> getAuthOtherChild(@Field("parentId") String parentId, @Field("parentValue") String parentValue);

    //保存第三方认证
    @FormUrlEncoded
    @POST("mobile/loan/saveAuthOther.htm")
    Call<HttpResult> saveAuthOther(@Field("otherInfo") String otherInfo, @Field("tempId") String tempId);

    //获取第三方认证列表
    @FormUrlEncoded
    @POST("mobile/loan/getAuthOtherInfo.htm")
    Call<HttpResult<AuthOtherInfoRec>> getAuthOtherInfo(@Field("authId") String authId, @Field("loanId") String loanId);

    //获取借钱合同
    @FormUrlEncoded
    @POST("mobile/loan/getLoanContract.htm")
    Call<HttpResult<LoanContractRec>> getLoanContract(@Field("loanId") String loanId, @Field("orderNo") String orderNo);

    //获取该产品复贷申请列表
    @FormUrlEncoded
    @POST("mobile/loan/getRepeatOrders.htm")
    Call<HttpResult<RepeatOrderRec>> getRepeatOrders(@Field("id") String id);

    //传递贷款点击量
    @FormUrlEncoded
    @POST("mobile/loanborrowlog/add.htm")
    Call<HttpResult> add(@Field("loanId") String loanId);

    //确认申请
    @FormUrlEncoded
    @POST("mobile/loanborrow/applyLoan.htm")
    Call<HttpResult<ApplyLoanRec>> applyLoan(@Field("borrow") String borrow, @Field("loanId") String loanId, @Field("repayPlan") String repayPlan);

    /***********************
     * 借款
     ********************************/
    //获取借款单详情
    @FormUrlEncoded
    @POST("mobile/loanborrow/getBorrowLoanDetail.htm")
    Call<HttpResult<MyOrderDetailRec>> getBorrowLoanDetail(@Field("orderNo") String orderNo);

    //获取还款计划
    @FormUrlEncoded
    @POST("mobile/loanborrow/getBorrowRepayList.htm")
    Call<HttpResult<RepayPlanRec>> getBorrowRepayList(@Field("orderNo") String orderNo);

    //获取借款单列表
    @FormUrlEncoded
    @POST("mobile/loanborrow/getBorrowLoanList.htm")
    Call<HttpResult<MyOrderListRec>> getBorrowLoanList(@Field("borrowStatus") String borrowStatus, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //调用借款代还款绑卡接口
    @FormUrlEncoded
    @POST("mobile/loanborrow/getBindCardUrl.htm")
    Call<HttpResult<GetBindCardRec>> getBindCardUrl(@Field("orderNo") String orderNo, @Field("loanId") String loanId);

    //获取第三方绑卡
    @FormUrlEncoded
    @POST("mobile/bankCard/getBankCardList.htm")
    Call<HttpResult<BankCardListRec>> getBankCardList(@Field("loanId") String loanId);

    //绑卡确认
    @FormUrlEncoded
    @POST("mobile/bankCard/doBindCard.htm")
    Call<HttpResult> doBindCard(@Field("loanId") String loanId, @Field("bankCode") String bankCode,
                               @Field("cardNo") String cardNo, @Field("phone") String phone,
                               @Field("smsCode") String smsCode);

    //获取第三方申请还款链接
    @FormUrlEncoded
    @POST("mobile/loanborrow/getApplyRepayUrl.htm")
    Call<HttpResult<GetBindCardRec>> getApplyRepayUrl(@Field("orderNo") String orderNo, @Field("loanId") String loanId);

    //获取第三方确认还款链接
    @FormUrlEncoded
    @POST("mobile/loanborrow/getComfirmStatusUrl.htm")
    Call<HttpResult<GetBindCardRec>> getConfirmStatusUrl(@Field("orderNo") String orderNo);

    //通过orderNo获取还款详情（orderNo为借款编码）
    @FormUrlEncoded
    @POST("mobile/loanborrow/getBorrowRepaid.htm")
    Call<HttpResult<RepayDetailRec>> getBorrowRepaid(@Field("orderNo") String orderNo);

    //通知已还款
    @FormUrlEncoded
    @POST("mobile/loanborrow/orderConfirmApply.htm")
    Call<HttpResult> orderConfirmApply(@Field("orderNo") String orderNo);

    /*********************** 记账和日历 *******************************/
    //月份账单列表
    @FormUrlEncoded
    @POST("mobile/loanBill/calendarList.htm")
    Call<HttpResult<BillCalendarListRec>> getCalendarList(@Field("dateStr") String dateStr, @Field("dateEnd") String dateEnd,
                                                          @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //获取某月的统计
    @FormUrlEncoded
    @POST("mobile/loanBill/getBillMouthDetail.htm")
    Call<HttpResult<BillCalendarRec>> getBillMouthDetail(@Field("dateStr") String dateStr, @Field("dateEnd") String dateEnd);

    //获取还款账单列表
    @FormUrlEncoded
    @POST("mobile/loanBill/getBillIndexList.htm")
    Call<HttpResult<BillListRec>> getBillIndexList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //账单记录列表
    @FormUrlEncoded
    @POST("mobile/loanBill/getTotalBillList.htm")
    Call<HttpResult<BillRecordRec>> getTotalBillList(@Field("isSettle") int isSettle, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //账单详情
    @FormUrlEncoded
    @POST("mobile/loanBill/getSubBillList.htm")
    Call<HttpResult<BillDetailListRec>> getSubBillList(@Field("id") int id, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //更新账单状态
    @FormUrlEncoded
    @POST("mobile/loanBill/updateStatus.htm")
    Call<HttpResult<UpdateStatusRec>> updateStatus(@Field("id") int id, @Field("status") int settle);

    //记账
    @FormUrlEncoded
    @POST("mobile/loanBill/bookkeeping.htm")
    Call<HttpResult> bookkeeping(@Field("id") int id, @Field("loanDate") String loanDate, @Field("loanId") int loanId,
                                 @Field("loanType") int loanType, @Field("periodNum") int periodNum,
                                 @Field("totalLoanAmount") double totalLoanAmount);

    /**
     * Same bookkeeping path as the method above, but without the id field. There id is a primitive
     * int, so Retrofit always writes it into the form, even when it is 0; leaving the field out
     * entirely is possible only through this separate signature. Java picks the overload by
     * argument count: five arguments send loanDate, loanId, loanType, periodNum and
     * totalLoanAmount, and six also send id. totalLoanAmount is a double converted with
     * String.valueOf, so an amount of 1500 goes out as "1500.0".
     */
    @FormUrlEncoded
    @POST("mobile/loanBill/bookkeeping.htm")
    Call<HttpResult> bookkeeping(@Field("loanDate") String loanDate, @Field("loanId") int loanId,
                                 @Field("loanType") int loanType, @Field("periodNum") int periodNum,
                                 @Field("totalLoanAmount") double totalLoanAmount);

    //删除账单
    @FormUrlEncoded
    @POST("mobile/loanBill/delBill.htm")
    Call<HttpResult> delBill(@Field("id") int id);

    //自定义贷款列表
    @FormUrlEncoded
    @POST("mobile/loanBill/customizedLoan.htm")
    Call<HttpResult<CustomLoanRec>> customizedLoan(@Field("loanName") String loanName);

    //账单总计
    @GET("mobile/loanBill/getBillAmountTotal.htm")
    Call<HttpResult<BillAmountTotalRec>> getBillAmountTotal();

    //账单总详情
    @FormUrlEncoded
    @POST("mobile/loanBill/getBillTotalDetail.htm")
    Call<HttpResult<BillDetailRec>> getBillTotalDetail(@Field("id") int id);

    /*************************
     * 用户个人中心
     *******************************/
    //快速登录
    @FormUrlEncoded
    @POST("mobile/user/h5login.htm")
    Call<HttpResult<LoginRec>> fastLogin(@Field("phone") String phoneNum, @Field("smsCode") String code);

    //用户登录
    @FormUrlEncoded
    @POST("mobile/user/login.htm")
    Call<HttpResult<LoginRec>> login(@Field("phone") String phoneNum, @Field("password") String pwd);

    //发送快速登录验证码
    @FormUrlEncoded
    @POST("mobile/user/xjgjsendSMS.htm")
    Call<HttpResult> fastLoginSendSMS(@Field("phone") String phone, @Field("type") int type);

    //设置新密码
    @FormUrlEncoded
    @POST("mobile/user/setPassword.htm")
    Call<HttpResult<LoginRec>> setPwd(@Field("phone") String phone, @Field("newPassword") String newPwd,
                                      @Field("equipmentModel") String equipmentModel, @Field("vendor") String vendor);

    //找回密码
    @FormUrlEncoded
    @POST("mobile/user/findPassword.htm")
    Call<HttpResult> findPassword(@Field("phone") String phoneNum, @Field("smsCode") String code,
                                  @Field("password") String pwd);

    //重置密码
    @FormUrlEncoded
    @POST("mobile/user/resetPassword.htm")
    Call<HttpResult> resetPassword(@Field("password") String pwd, @Field("newPassword") String newPwd);

    //上传头像
    @Multipart
    @POST("mobile/user/uploadUserPicture.htm")
    Call<HttpResult<UploadAvatarRec>> uploadUserPicture(@Part List<MultipartBody.Part> partList);

    //修改昵称
    @FormUrlEncoded
    @POST("/mobile/user/setNickName.htm")
    Call<HttpResult> setNickName(@Field("newNickName") String nickName);

    //获取每日签到信息
    @FormUrlEncoded
    @POST("mobile/userSign/getSignInfo.htm")
    Call<HttpResult<DailySignRec>> getSignInfo(@Field("userId") int userId);

    //签到
    @FormUrlEncoded
    @POST("mobile/userSign/sign.htm")
    Call<HttpResult<SignRec>> userSign(@Field("userId") int userId);

    //更新签到提醒
    @FormUrlEncoded
    @POST("mobile/userSign/updateSignRemind.htm")
    Call<HttpResult<UpdateSignRemindRec>> updateSignRemind(@Field("userId") int userId, @Field("status") int status);

    //账单通知
    @GET("mobile/user/getRepaymentReminderStatus.htm")
    Call<HttpResult<BillNoticeRec>> getRepaymentReminderStatus();

    @POST("mobile/user/modifyRepaymentReminderStatus.htm")
    Call<HttpResult<Integer>> modifyRepaymentReminderStatus();

    //保存联系人
    @FormUrlEncoded
    @POST("mobile/api/act/mine/contact/saveOrUpdate.htm")
    Call<HttpResult> saveContacts(@Field("name") String name, @Field("phone") String phone,
                                  @Field("relation") String relation, @Field("type") String type);

    //上传联系人信息
    @FormUrlEncoded
    @POST("mobile/api/act/mine/userInfo/contacts.htm")
    Call<HttpResult> uploadContacts(@Field("info") String info);

    //获取消息中心列表
    @POST("/mobile/activityNotice/index.htm")
    Call<HttpResult<MessageCenterRec>> getMessages();

    //获取未读消息数量
    @POST("mobile/activityNotice/getUnReadNum.htm")
    Call<HttpResult<UnReadNumRec>> getUnReadNum();

    //获取系统消息列表
    @FormUrlEncoded
    @POST("mobile/systemInformation/list.htm")
    Call<HttpResult<SystemMsgListRec>> systemMsgs(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /********************
     * 认证
     ********************************/
    //实名认证
    @FormUrlEncoded
    @POST("mobile/api/act/mine/userInfo/realNameCredit.htm")
    Call<HttpResult> realNameCredit(@Field("name") String name, @Field("idCard") String idCard);

    //人脸识别请求
    @Multipart
    @POST("mobile/api/act/mine/userInfo/apiLinkfaceliRequest.htm")
    Call<HttpResult> apiLinkfaceliRequest(@PartMap Map<String, RequestBody> map);

    //人脸验证
    @Multipart
    @POST("mobile/api/act/mine/userInfo/apiWelvarexValidate.htm")
    Call<HttpResult<ValidateRec>> apiWelvarexValidate(@PartMap Map<String, RequestBody> map);

    //身份证OCR识别
    @Multipart
    @POST("mobile/api/act/mine/userInfo/apiWelvarexIDOcrRequest.htm")
    Call<HttpResult<OcrRec>> apiWelvarexIDOcrRequest(@PartMap Map<String, RequestBody> map);

    //运营商
    @GET("mobile/api/act/mine/operator/operatorCredit.htm")
    Call<HttpResult<OperatorCreditRec>> operatorCredit();

    /************************
     * 邀友
     ***********************************/
    @GET("mobile/api/act/mine/userAuth/getUserAuth.htm")
    Call<HttpResult<AuthStateRec>> getUserAuth();

    //积分流水
    @FormUrlEncoded
    @POST("mobile/integralFlow/list.htm")
    Call<HttpResult<IntegralRec>> intefralFlow(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    //邀友信息
    @POST("mobile/dailyTask/shareInviteInfo.htm")
    Call<HttpResult<InviteInfoRec>> inviteInfo();

    //每日任务用户信息
    @GET("mobile/dailyTask/userInfo.htm")
    Call<HttpResult<UserInfoRec>> userInfo();

    /**************************
     * 认证
     *********************************************/
    //获取联系人信息
    @GET("mobile/api/act/mine/contact/getContactInfoList.htm")
    Call<HttpResult<ContactInfoRec>> getContactInfoList();

    //获取个人信息
    @GET("mobile/api/act/mine/userInfo/getUserInfo.htm")
    Call<HttpResult<UserAuthInfoRec>> getUserInfo();

    /**********************
     * 意见反馈
     ************************/
    @FormUrlEncoded
    @POST("mobile/usertick/addTick.htm")
    Call<HttpResult> addTick(@Field("content") String content, @Field("phone") String userPhone);

    /*************************
     * 日志上传
     *******************************/
    @FormUrlEncoded
    @POST("mobile/eventTrack/add.htm")
    Call<HttpResult> eventTrack(@Field("id") int id, @Field("type") int type);

    /**
     * Shares the name eventTrack with the method above but posts to a different path,
     * mobile/userActionRecord/add.htm, with a single actionType field. Java selects by argument
     * count: eventTrack(id, type) posts to mobile/eventTrack/add.htm, and eventTrack(actionType)
     * posts here. Changing which form a caller uses therefore changes the endpoint that receives
     * the record, not just the fields sent. Both forms send only primitive ints, so every field is
     * always present, including zeros.
     */
    @FormUrlEncoded
    @POST("mobile/userActionRecord/add.htm")
    Call<HttpResult> eventTrack(@Field("actionType") int actionType);
}
