/*
 * Collects a real name and ID number, posts them with an MD5 signature to an authorize endpoint,
 * and then either settles the verification order directly or runs a WeBank face scan first.
 * onAuthentication stores the returned order_sn and, when present, the face data (nonce, userId,
 * licence, faceId) in fields. checkOnId then validates the input and hands off to SignUseCase, and
 * getFaceId and openCloudFaceService later read those fields, so they must run after
 * onAuthentication succeeds. Settlement branches on payType: "other" posts order_sn to a status
 * check, while "weixin" and "alipay" start a payment whose result returns through initEvent or
 * mHandler. Each success path stores is_auth as "1" in shared preferences and closes the screen.
 */
package com.zalronix.jnb.ui.we;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.smtt.utils.Md5Utils;
import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;
import com.webank.mbank.wehttp2.WeLog;
import com.webank.mbank.wehttp2.WeOkHttp;
import com.zalronix.jnb.R;
import com.zalronix.jnb.alipay.AilPay;
import com.zalronix.jnb.alipay.PayResult;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.EventActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.AlipayBean;
import com.zalronix.jnb.entity.AuthenPayBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.AppHandler;
import com.zalronix.jnb.utils.IdentifyCardValidate;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.SignUseCase;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.TextChangeUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.AuthenticationDialog;
import com.zalronix.jnb.view.BaseTitleDialog;
import com.zalronix.jnb.wxapi.WXpayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen for submitting a real-name check; the fields below carry state between the network
 * callbacks and the face SDK callbacks, since each step arrives as a separate asynchronous reply.
 */
public class AuthenticationActivity extends EventActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Holds both input fields; each TextChangeUtils watcher gets this same list and tvAdd, so a
     * change in either field is judged against both.
     */
    List<EditText> mList = new ArrayList<>();

    /**
     * Client configured by initHttp with three 20 timeout values and body-level logging.
     */
    private WeOkHttp myOkHttp = new  WeOkHttp();

    /**
     * Copied from the face data in onAuthentication and passed to SignUseCase and the SDK;
     * replaced after each scan when compareType is not "idCard".
     */
    private String userId;
    private String faceId;
    private String nonce;

    private AppHandler appHandler;
    private SignUseCase signUseCase;

    /**
     * Licence string from the face data, passed as the last argument of the SDK InputData.
     */
    private String keyLicence;

    /**
     * Set to "idCard" in initView; checkOnId, getFaceId and openCloudFaceService branch on it, and
     * it is passed to the SDK bundle.
     */
    private String compareType;
    /**
     * Filled by checkOnId from the inputs, with a lowercase x in the ID upper-cased; the other
     * mode clears both to empty strings.
     */
    private String name;
    private String id; // 身份证号
    /**
     * Picks how a verified order is settled: "weixin", "alipay" or "other"; onClick sets "other"
     * before each submit. A switch on a null String throws NullPointerException, so it must be set
     * before a reply arrives.
     */
    private String payType;
    private String order_sn;
    /**
     * Payment parameters read by the "weixin" and "alipay" branches.
     */
    private AlipayBean payBean;
    /**
     * Face data from the authorize reply; null means no face scan is needed and the order is
     * settled at once.
     */
    private AuthenPayBean.FaceBean face;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("实名认证页面");
        return R.layout.activity_authentication;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("实名认证");
        mList.add(etName);
        mList.add(etCard);
        etName.addTextChangedListener(new TextChangeUtils(mList, tvAdd));
        etCard.addTextChangedListener(new TextChangeUtils(mList, tvAdd));

        initHttp();

        // Must be set before the first submit, because checkOnId calls equals on it.
        compareType = "idCard"; // 选择人脸（手机录制）与身份证比对

        // AppHandler wraps this activity and is given to SignUseCase, which receives the
        // parameters from checkOnId.
        appHandler = new AppHandler(this);
        signUseCase = new SignUseCase(appHandler);
    }

    /**
     * Shows the notice dialog; if the user declines, the screen closes, otherwise nothing else
     * happens.
     */
    private void showTip(){
        new AuthenticationDialog(mContext, new AuthenticationDialog.IDialogListenter() {
            @Override
            public void onCallback(boolean isChoose) { // 是否可以继续下去
                if(!isChoose){
                   finish();
                }
            }
        }).show();
    }
    /**
     * 初始化okHttp
     */
    private void initHttp(){
         myOkHttp
                .config()
                .timeout(20, 20, 20)
                .log(WeLog.Level.BODY);
    }
    @OnClick({R.id.tv_add,R.id.img_default_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_add: // 提交认证信息
                showProgressDialog();
                payType = "other";

                // The signed string is "realname=" + name + "&id_number=" + card with the session
                // token appended without a separator; e.g. name "A", card "B" and token "T" give
                // "realname=A&id_number=BT", whose MD5 is sent as sign.
                String name = etName.getText().toString().trim();
                String card = etCard.getText().toString().trim();
                String token = AppApplication.getInstance().getToken();

                String source = "realname="+name+"&id_number="+card+token;

                HttpParams params = new HttpParams();
                params.put("sign", Md5Utils.getMD5(source));
                // The sent values are trimmed the same way as the signed ones, so the sign matches
                // the fields sent.
                params.put("realname", etName.getText().toString().trim());
                params.put("id_number", etCard.getText().toString().trim());
                onAuthentication(params);

                break;
        }
    }

    /**
     * Posts the signed fields with this activity as tag. On success it saves order_sn and face,
     * then either settles by payType or, when face data came back, moves to the face scan through
     * checkOnId.
     */
    private void onAuthentication(HttpParams params) {
        MyLogUtils.Log_e(params.toString());
        OkGo.<LjbResponse<AuthenPayBean>>post("https://api.app.example/api/Account/authorize")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<AuthenPayBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<AuthenPayBean>> response) {
                        // The reply can arrive after the screen is closing; returning here keeps
                        // it from starting payments or dialogs on a finished activity.
                        if (isFinishing()) {
                            return;
                        }
                        AuthenPayBean authenPayBean = response.body().getData();
                        order_sn = authenPayBean.getOrder_sn();
                        face = authenPayBean.getFace();
                        if(face == null){
                            // A payType matching no case does nothing here.
                            switch (payType) {
                                case "weixin":
                                    PayReq req = new PayReq();

                                    req.appId = payBean.getAppid();
                                    req.partnerId = payBean.getPartnerid();
                                    req.prepayId = payBean.getPrepayid();
                                    req.packageValue = payBean.getPackageX();
                                    req.nonceStr = payBean.getNoncestr();
                                    req.timeStamp = payBean.getTimestamp();
                                    req.sign = payBean.getPaySign();

                                    WXpayUtils.Pay(req);
                                    break;
                                case "alipay":
                                    String pay_str=payBean.getPay_str();
                                    AilPay.aliPay(pay_str,AuthenticationActivity.this,mHandler);
                                    break;
                                case "other":
                                   // 将 order_sn传给后台接口校验信息，成功后关闭页面
                                    doOtherPay();
                                    break;
                            }

                        }else {
                            // checkOnId's SignUseCase call and openCloudFaceService read these
                            // fields later, so they are stored before handing off.
                            nonce = face.getNonceStr();
                            userId = face.getUser_id();
                            keyLicence = face.getLicense();
                            faceId = face.getFaceId();
                            // "data_mode_desense" is passed as the mode, together with the
                            // server's sign.
                            checkOnId("data_mode_desense",face.getSign());

                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<AuthenPayBean>> response) {
                        super.onError(response);
                        // Closes the progress dialog, then toasts text derived from the exception
                        // message by StringUtils.isContainChinese.
                        dissmissProgressDialog();

                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }
    /**
     * Posts order_sn to the status-check endpoint. Any success reply marks is_auth as "1" and
     * closes the screen, while an error toasts the message and leaves the screen open so the user
     * can submit again.
     */
    private void doOtherPay() {
        showProgressDialog();

        HttpParams params = new HttpParams();
        params.put("order_sn", order_sn);

        MyLogUtils.Log_e("order_sn:"+order_sn);
        OkGo.<LjbResponse<Object>>post("https://api.app.example/api/Account/checkAuthStatus")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        dissmissProgressDialog();
                        SharePreUtil.saveStringData(AppApplication.getInstance(),"is_auth","1");
                        ToastUtils.showShort("实名认证通过！");
                          finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        ToastUtils.showShort(response.getException().getMessage());
                    }
                });
    }
    /**
     * Receives Alipay results from AilPay.aliPay; only messages with what 1 are handled, and their
     * obj must be a Map<String, String> for PayResult.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case 1:

                    dissmissProgressDialog();
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only a resultStatus of "9000" counts as success; it stores is_auth and shows
                    // a dialog whose onSuccess closes the screen. Any other status toasts a
                    // payment failure and the screen stays open.
                    if (TextUtils.equals(resultStatus, "9000")) {

                        dissmissProgressDialog();
                        SharePreUtil.saveStringData(AppApplication.getInstance(),"is_auth","1");
                        BaseTitleDialog dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog,"实名认证成功!");
                        dialog.show();
                        dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                            @Override
                            public void onSuccess() {
                                AuthenticationActivity.this.finish();
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    } else {
                        Toast.makeText(mContext,"支付失败",Toast.LENGTH_SHORT).show();
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        dissmissProgressDialog();

                    }
                  break;
            }

        }
    };

    @Override
    public void initEvent(MessageEvent messageEvent) {
        // Only events with code 1013 are handled; their data is an Integer error code where 0
        // means success, which gives the same stored flag and closing dialog as the Alipay path.
        if (messageEvent.getEventCode() == 1013) {
            dissmissProgressDialog();
            Integer errcode = (Integer) messageEvent.getData();
            if(errcode == 0){

                SharePreUtil.saveStringData(AppApplication.getInstance(),"is_auth","1");
                BaseTitleDialog dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog,"实名认证成功!");
                dialog.show();
                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        AuthenticationActivity.this.finish();
                    }

                    @Override
                    public void onFail() {

                    }
                });

            }else {
                Toast.makeText(mContext,"支付失败",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * In "idCard" mode the inputs are checked before the SignUseCase call; any failed check toasts
     * and returns, which leaves the flow stopped. Both branches end in the same SignUseCase call
     * with the stored userId and nonce.
     */
    private void checkOnId(final String mode,final String sign) {
        if(compareType.equals("idCard")){
            // The dialog is dismissed before the checks, so a failed check does not leave it
            // showing.
            dissmissProgressDialog();
            // 有身份证比对的话需要做参数校验
            name = etName.getText().toString().trim();
            id = etCard.getText().toString().trim();
            if ((null == name) || (name.length() == 0)) {
                Toast.makeText(mContext,"用户姓名不能为空",Toast.LENGTH_SHORT).show();
                return;
            }
            if ((null == id) || (id.length() == 0)) {
                Toast.makeText(mContext,"用户证件号不能为空",Toast.LENGTH_SHORT).show();
                return;
            }
            // A lowercase x is upper-cased before validation because the result of
            // validate_effective must equal the id exactly; e.g. an id ending in "x" is checked as
            // the same id ending in "X".
            if(id.contains("x")){
                id = id.replace('x','X');
            }
            new IdentifyCardValidate();
            String identify = IdentifyCardValidate.validate_effective(id);
            // Any result that differs from the input, even by one character, is reported as a
            // wrong ID number.
            if(!identify.equals(id)){
                Toast.makeText(mContext,"用户证件号错误",Toast.LENGTH_SHORT).show();
                return;
            }
            MyLogUtils.Log_e("Param right!");
            MyLogUtils.Log_e("Called Face Verify Sdk MODE=" + mode);
            dissmissProgressDialog();
            signUseCase.execute(mode, "YOUR_WEBANK_APP_ID", userId, nonce, sign);

        }else{
            MyLogUtils.Log_e("No need check Param!");
            name = "";
            id = "";
            MyLogUtils.Log_e("Called Face Verify Sdk!" + mode);
            dissmissProgressDialog();
            signUseCase.execute(mode, "YOUR_WEBANK_APP_ID", userId, nonce, sign);
        }
    }


    /**
     * Reads face.getOrder_sn(), so onAuthentication must already have set face. Only the "idCard"
     * mode opens the SDK; any other mode returns without doing anything.
     */
    public void getFaceId(final FaceVerifyStatus.Mode mode, final String sign) {
        MyLogUtils.Log_e("start getFaceId");
        String webankAppId = "YOUR_WEBANK_APP_ID";
        String orderNo = face.getOrder_sn();

        if(compareType.equals("idCard")){
            MyLogUtils.Log_e("仅活体检测不需要faceId，直接拉起sdk");
            openCloudFaceService(mode,webankAppId,orderNo,sign,faceId);
        }

    }

    /**
     * Builds the SDK input from the arguments plus the stored nonce, userId and keyLicence, logs
     * in with initSdk, and starts the scan only after onLoginSuccess.
     */
    public void openCloudFaceService(final FaceVerifyStatus.Mode mode,String webankAppId,
                                      String orderNo,String sign,String faceId) {
        MyLogUtils.Log_e("openCloudFaceService");
        // 将获取的信息填充至参数中
        String nonceStr = nonce;
        // The version string passed to the SDK is fixed at "1.0.0".
        String version = "1.0.0";
        Bundle data;
        data = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                        faceId,
                        orderNo,
                        webankAppId,
                        version,
                        nonceStr,
                        userId,
                        sign,
                        mode,
                        keyLicence);
        data.putSerializable("inputData", inputData);
        // The SDK's own success and fail pages are turned off, so the toasts and payType branches
        // in onFinish give the user the feedback.
        data.putBoolean("showSuccessPage",false);
        data.putBoolean("showFailPage",false);
        data.putString("colorMode","black");
        data.putBoolean("videoUpload",true);
        data.putBoolean("playVoice",true);
        data.putString("compareType",compareType);
        data.putBoolean("isEnableLog" ,true);

        MyLogUtils.Log_e("WbCloudFaceVerifySdk initSdk");
        WbCloudFaceVerifySdk.getInstance().initSdk(mContext, data, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                MyLogUtils.Log_e("onLoginSuccess");
                dissmissProgressDialog();

                // Starting the scan inside onLoginSuccess keeps it from running before the SDK
                // login completes.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(mContext, new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // A null result is handled like a failed scan: toast, dismiss, log.
                        if (null != result) {
                            if (result.isSuccess()) {

                                ToastUtils.showShort("刷脸成功");

                                // A successful scan settles the order the same way
                                // onAuthentication does when no face data is returned.
                                switch (payType) {
                                    case "weixin":

                                        PayReq req = new PayReq();
                                        req.appId = payBean.getAppid();
                                        req.partnerId = payBean.getPartnerid();
                                        req.prepayId = payBean.getPrepayid();
                                        req.packageValue = payBean.getPackageX();
                                        req.nonceStr = payBean.getNoncestr();
                                        req.timeStamp = payBean.getTimestamp();
                                        req.sign = payBean.getPaySign();
                                        WXpayUtils.Pay(req);

                                        break;
                                    case "alipay":

                                        String pay_str = payBean.getPay_str();

                                        AilPay.aliPay(pay_str,AuthenticationActivity.this,mHandler);

                                        break;
                                    case "other":
                                    // 将 order_sn传给后台接口校验信息，成功后关闭页面
                                      doOtherPay();
                                        break;

                                }

                            } else {
                                ToastUtils.showShort("刷脸失败");

                                dissmissProgressDialog();

                                WbFaceError error = result.getError();
                                if(error!=null){
                                    MyLogUtils.Log_e("刷脸失败！domain=" + error.getDomain()
                                            + " ;code= " + error.getCode()
                                            + " ;desc=" + error.getDesc()
                                            + ";reason=" + error.getReason());
                                    // For compare-server failures, the live rate and similarity
                                    // are logged as well.
                                    if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) { // 对比失败时
                                        MyLogUtils.Log_e("对比失败，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                    }
                                }else{
                                    MyLogUtils.Log_e("sdk返回error为空！");
                                }
                            }
                        } else {
                            ToastUtils.showShort("刷脸失败");

                            dissmissProgressDialog();

                            MyLogUtils.Log_e("sdk返回结果为空！");
                        }

                        // 非身份证比对时，每次刷脸后更新userId
                        if(!compareType.equals("idCard")){
                            MyLogUtils.Log_e("更新userId");
                            userId = "WbFaceVerifyREF" + System.currentTimeMillis();
                        }

                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                ToastUtils.showShort("刷脸失败");

                dissmissProgressDialog();

                if(error!=null){
                    MyLogUtils.Log_e("登录失败！domain=" + error.getDomain()
                            + " ;code= " + error.getCode()
                            + " ;desc=" + error.getDesc()
                            + ";reason=" + error.getReason());
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) { // 传入参数有误时
                        MyLogUtils.Log_e("传入参数有误！" + error.getDesc());
                    } else {
                        MyLogUtils.Log_e("登录刷脸sdk失败！" + error.getDesc());
                    }
                }else{
                    MyLogUtils.Log_e("sdk返回error为空！");
                }

            }
        });
    }
    /**
     * Public way for other code holding this activity to close the progress dialog.
     */
    public void hideLoading() {
        dissmissProgressDialog();
    }
}
