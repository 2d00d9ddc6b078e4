/*
 * Builds face-verification requests for a set of server endpoints and returns each one as an
 * RxJava Single. Most methods follow one path. They read device facts from Build, wrap the
 * caller's JPEG bytes as a "file" part named face.jpeg, and wrap each text field as its own
 * form-data RequestBody. They then fetch the endpoint URL from the FaceUrlManager singleton and
 * pass everything to a UserApi proxy from ApiGenerator.createApi. Each Single is composed with a
 * new RespTransformerData, subscribed on the IO scheduler and observed on the Android main thread.
 * The last method sends a Base64AuthParam object instead of multipart parts, and the class keeps
 * no fields, so calls share no state.
 */
package com.garneren.lib.authnet;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garneren.lib.authnet.params.Base64AuthParam;
import com.garneren.lib.authnet.resp.CommonFaceCertResp;
import com.garneren.lib.authnet.resp.GetCorListByFaceResp;
import com.garneren.lib.authnet.resp.GetTicketByFaceResp;
import com.garneren.lib.authnet.resp.LegalFaceCertResp;
import com.garneren.lib.authnet.resp.PinganFaceCertResp;
import com.garneren.lib.authnet.resp.TwiceCertResp;
import com.garneren.lib.authnet.transform.RespTransformerData;
import com.garneren.lib.authnet.upload.CountingRequestBody;
import com.garneren.lib.authnet.upload.UploadListener;
import com.pingan.lib.platform.user.UrlConstants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * All members are static, and each call builds its own API proxy and transformer, so one request
 * never reuses objects from another.
 */
public class UserBiz {


  /**
   * The token and URL go to UserApi as plain String arguments. Type "jpeg", the device model, OS
   * type "2", the Android release and the app id from UrlConstants go as separate form bodies
   * beside the image part.
   */
  public static Single<CommonFaceCertResp> commonFaceAuth(byte[] headPortrait, String token) {


    String mModel = Build.MODEL; // 手机型号

    String mRelease = android.os.Build.VERSION.RELEASE; // Android系统版本号
    // A new transformer is made per call. It is applied through compose before subscribeOn and
    // observeOn, so its operators sit upstream of the thread switch.
    RespTransformerData transformerData = RespTransformerData
        .newInstance();

    // The photo part always uses field name "file", file name face.jpeg and MIME type image/jpeg.
    // Nothing here converts the bytes, so the caller must already hold JPEG-encoded data.
    MultipartBody.Part face = MultipartBody.Part.createFormData("file",
        "face.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), headPortrait));
    // Text fields are built with OkHttp's create(MediaType, String), which encodes the string at
    // once. Every text argument passed into these methods must therefore be non-null.
    RequestBody typeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "jpeg");
    RequestBody phoneTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), mModel);
    // This method and the other model-based methods send OS type "2". The two methods that report
    // Build.BRAND and the app version name send "1" for the same kind of field.
    RequestBody osTypeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "2");
    RequestBody osVersionBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), mRelease);
    RequestBody appIdBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), UrlConstants.appId);
    // The URL is read from FaceUrlManager on each call, so the value it returns at that moment is
    // the one used.
    String urlAuth = FaceUrlManager.getInstance().getCommonFaceAuth();
    // Callers receive success or error on the Android main thread, so their callbacks can update
    // views directly.
    return ApiGenerator.createApi(UserApi.class).commonFaceAuth(token, urlAuth,
        typeBody,
        phoneTypeBody,
        osTypeBody,
        osVersionBody,
        appIdBody,
        face
    )
        .compose(transformerData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 注册过程中的人脸识别认证
   */
  public static Single<PinganFaceCertResp> pinganFaceCertFromRegist(Context context,
      byte[] headPortrait, String certificateNo, String realName, String phoneNumber, String mod,
      UploadListener uploadListener) {


    // An asterisk anywhere marks a value as masked. For example, "110***********1234" gives false
    // here, while "1101001234" gives true. Both certificateNo and phoneNumber are dereferenced, so
    // neither may be null.
    boolean noCertificateNo = !certificateNo.contains("*");
    boolean noPhoneNumber = !phoneNumber.contains("*");

    // If the package lookup throws NameNotFoundException, the exception is only printed and the
    // method carries on with versionName unchanged.
    String versionName = null;
    try {
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    // This flow reports Build.BRAND as the phone type and the app's version name, where the
    // model-based methods send Build.MODEL and the Android release.
    String brand = android.os.Build.BRAND; // 手机品牌

    String urlAuth = FaceUrlManager.getInstance().getPinganFaceCertUrlFromRegist();
    // This is the only method that attaches the caller's UploadListener. It does so by wrapping
    // the image body in CountingRequestBody.
    MultipartBody.Part face = MultipartBody.Part.createFormData("file",
        "face.jpeg", new CountingRequestBody(
            RequestBody.create(MediaType.parse("image/jpeg"), headPortrait), uploadListener));
    RequestBody appIdBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), UrlConstants.appId);
    // The certificate body is always built, but the decision to send it happens in the call
    // argument below. For example, with certificateNo "3201001234" and phoneNumber "138****0000",
    // the phone flag is false, so null is passed in its place.
    RequestBody certificateNoBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), certificateNo);
    RequestBody realNameBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), realName);
    RequestBody phoneNumberBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), phoneNumber);
    // OS type "1" matches personalFaceCert and differs from the "2" sent by every other multipart
    // method in this class.
    RequestBody oSTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
    RequestBody versionCodeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), versionName);
    RequestBody phoneTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), brand);
    RequestBody customTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "jpeg");
    // mod is forwarded unchanged as its own part. It is the only value here that UserApi receives
    // just before the image part.
    RequestBody modeBody = RequestBody.create(MediaType.parse("multipart/form-data"), mod);

    // 证件号或手机号带掩码时不上传证件号
    return ApiGenerator.createApi(UserApi.class).pinganFaceCertFromRegist(
        urlAuth,
        appIdBody,
        noPhoneNumber && noCertificateNo ? certificateNoBody : null,
        realNameBody,
        phoneNumberBody, oSTypeBody, versionCodeBody, phoneTypeBody, customTypeBody, modeBody, face)
        .compose(RespTransformerData.newInstance())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 个人认证 面部识别
   */
  public static Single<PinganFaceCertResp> personalFaceCert(Context context, byte[] headPortrait,
      String token) {

    // This is the same version lookup as the registration flow, with the same handling when the
    // package cannot be found.
    String versionName = null;
    try {
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    String brand = android.os.Build.BRAND; // 手机品牌

    // This uses a different URL from registration. It sends no certificate number, real name,
    // phone number or mode, and attaches no upload listener.
    String urlAuth = FaceUrlManager.getInstance().getPinganFaceCertUrl();
    MultipartBody.Part face = MultipartBody.Part.createFormData("file",
        "face.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), headPortrait));

    RequestBody appIdBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), UrlConstants.appId);
    RequestBody oSTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
    RequestBody versionCodeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), versionName);
    RequestBody phoneTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), brand);
    RequestBody customTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "jpeg");

    // Here the token is passed as a direct String argument to UserApi rather than as a form body.
    RespTransformerData transformerData = RespTransformerData
        .newInstance();
    return ApiGenerator.createApi(UserApi.class).personalFaceCert(token,
        urlAuth,
        appIdBody,
        oSTypeBody,
        versionCodeBody,
        phoneTypeBody,
        customTypeBody,
        face)
        .compose(transformerData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 法人认证 面部识别
   */
  public static Single<LegalFaceCertResp> legalMobileCertification(byte[] headPortrait,
      String token, String enterpriseVersion) {


    // This legal-person flow sends the token as a form part (tokenBody) and adds
    // enterpriseVersion. It sends no app id.
    String mModel = Build.MODEL; // 手机型号

    String mRelease = android.os.Build.VERSION.RELEASE; // Android系统版本号
    RespTransformerData transformerData = RespTransformerData
        .newInstance();

    MultipartBody.Part face = MultipartBody.Part.createFormData("file",
        "face.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), headPortrait));
    // Unlike commonFaceAuth, the token is wrapped as a multipart field here, so UserApi receives
    // it as a RequestBody.
    RequestBody tokenBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), token);
    RequestBody typeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "jpeg");
    RequestBody phoneTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), mModel);
    RequestBody osTypeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "2");
    RequestBody osVersionBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), mRelease);
    // enterpriseVersion is forwarded as given, without any check.
    RequestBody enterpriseVersionBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), enterpriseVersion);
    String mobileFaceCert = FaceUrlManager.getInstance().getCorMobileFaceCert();
    // Every part is a RequestBody, so the compiler cannot catch two fields passed in swapped
    // positions. The order here must match UserApi.corMobileFaceCert exactly.
    return ApiGenerator.createApi(UserApi.class).corMobileFaceCert(mobileFaceCert, tokenBody, typeBody,
        phoneTypeBody,
        osTypeBody,
        osVersionBody,
        enterpriseVersionBody,
        face
    )
        .compose(transformerData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 法人二维码 面部识别
   */
  public static Single<Object> corQrCodeCertByFace(byte[] headPortrait,
      String token, String enterpriseVersion, String qrCode) {


    // This sends the token, enterpriseVersion and the scanned qrCode together with the usual
    // device fields. The result type is Object, so callers must cast it themselves.
    String mModel = Build.MODEL; // 手机型号

    String mRelease = android.os.Build.VERSION.RELEASE; // Android系统版本号
    RespTransformerData transformerData = RespTransformerData
        .newInstance();

    MultipartBody.Part face = MultipartBody.Part.createFormData("file",
        "face.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), headPortrait));

    RequestBody tokenBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), token);
    RequestBody enterpriseVersionBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), enterpriseVersion);
    RequestBody typeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "jpeg");
    RequestBody phoneTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), mModel);
    RequestBody osTypeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "2");
    RequestBody osVersionBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), mRelease);
    // The qrCode string is sent as received, with no parsing or validation here.
    RequestBody qrCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), qrCode);

    // This endpoint differs from the company-auth-code QR flow in qrCodeCertByFace, which uses
    // getQrCodeCertByFace.
    String corQrCodeCertUrl = FaceUrlManager.getInstance().getCorQrCodeCertByFace();
    return ApiGenerator.createApi(UserApi.class)
        .corQrCodeCertByFace(
            corQrCodeCertUrl,
            tokenBody,
            enterpriseVersionBody,
            typeBody,
            phoneTypeBody,
            osTypeBody,
            osVersionBody,
            qrCodeBody,
            face)
        .compose(transformerData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 企业二维码的面部识别
   * @param headPortrait 人脸的byte[]
   * @param enterpriseVersion 企业的版本
   * @param companyAuthCode 授权码
   */
  public static Single<Object> qrCodeCertByFace(byte[] headPortrait,
      String enterpriseVersion, String companyAuthCode) {

    // No token is sent in this flow. The request is identified only by enterpriseVersion and
    // companyAuthCode, plus the device fields.
    String mModel = Build.MODEL; // 手机型号

    String mRelease = android.os.Build.VERSION.RELEASE; // Android系统版本号
    RespTransformerData transformerData = RespTransformerData
        .newInstance();

    MultipartBody.Part face = MultipartBody.Part.createFormData("file",
        "face.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), headPortrait));

    RequestBody enterpriseVersionBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), enterpriseVersion);
    // companyAuthCode is forwarded unchanged as its own form part.
    RequestBody companyAuthCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), companyAuthCode);
    RequestBody typeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "jpeg");
    RequestBody phoneTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), mModel);
    RequestBody osTypeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "2");
    RequestBody osVersionBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), mRelease);

    String qrCodeCertUrl = FaceUrlManager.getInstance().getQrCodeCertByFace();
    // The argument order is URL, enterpriseVersion, auth code, then the device fields and image.
    // This order must match UserApi.qrCodeCertByFace.
    return ApiGenerator.createApi(UserApi.class)
        .qrCodeCertByFace(
            qrCodeCertUrl,
            enterpriseVersionBody,
            companyAuthCodeBody,
            typeBody,
            phoneTypeBody,
            osTypeBody,
            osVersionBody,
            face)
        .compose(transformerData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 根据企业二维码扫描出来的信息拿到企业信息
   */
  public static Single<Object> legalCertificationQrCode(byte[] headPortrait,
      String token, String companyAuthCode) {

    // This sends the same auth-code field as qrCodeCertByFace but adds the user's token and drops
    // enterpriseVersion. It posts to getCorFaceCertByQrCode.
    String mModel = Build.MODEL; // 手机型号

    String mRelease = android.os.Build.VERSION.RELEASE; // Android系统版本号
    RespTransformerData transformerData = RespTransformerData
        .newInstance();

    MultipartBody.Part face = MultipartBody.Part.createFormData("file",
        "face.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), headPortrait));


    RequestBody tokenBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), token);

    RequestBody typeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "jpeg");
    RequestBody phoneTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), mModel);
    RequestBody osTypeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "2");
    RequestBody osVersionBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), mRelease);

    // The auth code goes after the OS version and just before the image in the UserApi call below.
    RequestBody companyAuthCodeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), companyAuthCode);

    String corFaceCertByQrCode = FaceUrlManager.getInstance().getCorFaceCertByQrCode();
    return ApiGenerator.createApi(UserApi.class).corFaceCertByQrCode(corFaceCertByQrCode,
        tokenBody, typeBody,
        phoneTypeBody,
        osTypeBody,
        osVersionBody,
        companyAuthCodeBody,
        face
    )
        .compose(transformerData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 获取一次性openid
   */
  public static Single<TwiceCertResp> twiceOpenIdCertByFace(byte[] headPortrait,
      String token) {

    // This method sends the token as a String argument and the app id from UrlConstants as a form
    // part, next to the device fields.
    String mModel = Build.MODEL; // 手机型号
    String mRelease = android.os.Build.VERSION.RELEASE; // Android系统版本号

    // The URL comes from getGetTwiceOpenidCertByFace, the only caller of that getter in this
    // class.
    String getTwiceOpenidCertByFace = FaceUrlManager.getInstance()
        .getGetTwiceOpenidCertByFace();

    MultipartBody.Part face = MultipartBody.Part.createFormData("file",
        "face.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), headPortrait));
    RequestBody typeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "jpeg");
    RequestBody phoneTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), mModel);
    RequestBody osTypeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "2");
    RequestBody osVersionBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), mRelease);
    RequestBody appIdBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), UrlConstants.appId);

    RespTransformerData transformerData = RespTransformerData
        .newInstance();

    // The token is the first argument and the URL the second. In getTicketByFace, by contrast, the
    // URL comes first and there is no token.
    return ApiGenerator.createApi(UserApi.class).twiceOpenIdCertByFace(token,
        getTwiceOpenidCertByFace, typeBody,
        phoneTypeBody,
        osTypeBody,
        osVersionBody,
        appIdBody,
        face
    )
        .compose(transformerData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 根据用户的openId和appId，默认传2 获取登录所需的token
   */
  public static Single<GetTicketByFaceResp> getTicketByFace(byte[] headPortrait, String openId) {

    // No token is used here. The user is identified by openId, along with the app id from
    // UrlConstants.
    String mModel = Build.MODEL; // 手机型号
    String mRelease = android.os.Build.VERSION.RELEASE; // Android系统版本号

    String getTicketByFace = FaceUrlManager.getInstance().getTicketByFace();

    MultipartBody.Part face = MultipartBody.Part.createFormData("file",
        "face.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), headPortrait));
    RequestBody appIdBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), UrlConstants.appId);
    // openId is sent as given, as a form part separate from the app id.
    RequestBody openIdBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), openId);
    RequestBody typeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "jpeg");
    RequestBody phoneTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), mModel);
    RequestBody osTypeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "2");
    RequestBody osVersionBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), mRelease);

    RespTransformerData transformerData = RespTransformerData
        .newInstance();
    return ApiGenerator.createApi(UserApi.class).getTicketByFace(getTicketByFace,
        appIdBody, openIdBody,
        typeBody,
        phoneTypeBody,
        osTypeBody,
        osVersionBody,
        face
    )
        .compose(transformerData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 根据用户的ticket，默认传2 获取登录所需的token
   */
  public static Single<Object> getCorTicketByFace(byte[] headPortrait, String ticket, String openId,
      String appId) {

    // Unlike getTicketByFace, the app id comes from the caller here, not from UrlConstants.
    String mModel = Build.MODEL; // 手机型号
    String mRelease = android.os.Build.VERSION.RELEASE; // Android系统版本号

    String getCorTicketByFace = FaceUrlManager.getInstance()
        .getCorTicketByFace();

    MultipartBody.Part face = MultipartBody.Part.createFormData("file",
        "face.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), headPortrait));
    // The bodies are built as appId, ticket, openId, but UserApi receives them as ticket, openId,
    // appId in the call below.
    RequestBody appIdBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), appId);
    RequestBody ticketBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), ticket);
    RequestBody openIdBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), openId);
    RequestBody typeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "jpeg");
    RequestBody phoneTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), mModel);
    RequestBody osTypeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "2");
    RequestBody osVersionBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), mRelease);

    RespTransformerData transformerData = RespTransformerData
        .newInstance();

    // Keep this argument order in step with UserApi.getCorTicketByFace, because all three text
    // fields are the same type.
    return ApiGenerator.createApi(UserApi.class).getCorTicketByFace(getCorTicketByFace,
        ticketBody, openIdBody, appIdBody,
        typeBody,
        phoneTypeBody,
        osTypeBody,
        osVersionBody,
        face
    )
        .compose(transformerData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 获取企业信息列表
   *
   * @param ticket 企业标识
   * @param openId 用户openId
   */
  public static Single<GetCorListByFaceResp> getCorInfoListByFace(byte[] headPortrait, String ticket,
      String openId) {

    // This is the same field set as getCorTicketByFace without any app id. The result is typed as
    // GetCorListByFaceResp.
    String mModel = Build.MODEL; // 手机型号
    String mRelease = android.os.Build.VERSION.RELEASE; // Android系统版本号

    MultipartBody.Part face = MultipartBody.Part.createFormData("file",
        "face.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), headPortrait));
    RequestBody ticketBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), ticket);
    RequestBody openIdBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), openId);
    RequestBody typeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "jpeg");
    RequestBody phoneTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), mModel);
    RequestBody osTypeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "2");
    RequestBody osVersionBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), mRelease);

    RespTransformerData transformerData = RespTransformerData
        .newInstance();

    // The URL is fetched after the bodies are built. Order does not matter here, because nothing
    // is sent until UserApi's Single is used.
    String corInfoListByFace = FaceUrlManager.getInstance().getCorInfoListByFace();
    return ApiGenerator.createApi(UserApi.class).getCorInfoListByFace(corInfoListByFace,
        ticketBody, openIdBody,
        typeBody,
        phoneTypeBody,
        osTypeBody,
        osVersionBody,
        face
    )
        .compose(transformerData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 采用直联业务的方式进行认证
   */
  public static Single<Object> authByFace(byte[] headPortrait, String subBizCode,
      String bizCode, String userName) {


    // This method sends the two business codes and the user name with the image and device fields.
    // It passes no token value.
    String mModel = Build.MODEL; // 手机型号

    String mRelease = android.os.Build.VERSION.RELEASE; // Android系统版本号
    RespTransformerData transformerData = RespTransformerData
        .newInstance();

    MultipartBody.Part face = MultipartBody.Part.createFormData("file",
        "face.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), headPortrait));
    RequestBody typeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "jpeg");
    RequestBody phoneTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), mModel);
    RequestBody osTypeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "2");
    RequestBody osVersionBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), mRelease);
    RequestBody subBizCodeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), subBizCode);//子证书编码

    RequestBody bizCodeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), bizCode);//临柜业务编码

    // The name part is always added, so a caller whose flow needs no name must still pass a
    // non-null string.
    RequestBody nameBody = RequestBody.create(MediaType.parse("multipart/form-data"),
        userName); // 用户姓名 个人认证不需要，法人认证需要

    String userCertUrl = FaceUrlManager.getInstance().getAuthByFace();

    // The URL is the second argument. The first is a fixed literal rather than a caller value.
    return ApiGenerator.createApi(UserApi.class).authCertByFace("",
        userCertUrl,
        typeBody,
        phoneTypeBody,
        osTypeBody,
        osVersionBody,
        subBizCodeBody,
        bizCodeBody,
        nameBody,
        face)
        .compose(transformerData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 临柜业务人脸认证获取token
   *
   * @param token 用户的token
   * @param bizCode 业务分组编码
   */
  public static Single<Object> businessCodeAuthByFace(byte[] headPortrait, String bizCode,
      String token) {

    // This is the same device fields and bizCode as authByFace, but with the user's token as a
    // form part and no sub-code or name.
    String mModel = Build.MODEL; // 手机型号

    String mRelease = android.os.Build.VERSION.RELEASE; // Android系统版本号
    RespTransformerData transformerData = RespTransformerData
        .newInstance();

    MultipartBody.Part face = MultipartBody.Part.createFormData("file",
        "face.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), headPortrait));
    RequestBody typeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "jpeg");
    RequestBody phoneTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), mModel);
    RequestBody osTypeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), "2");
    RequestBody osVersionBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), mRelease);
    RequestBody bizCodeBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), bizCode);//临柜业务编码
    // Here the token is a form body, not a String argument to UserApi.
    RequestBody tokenBody = RequestBody
        .create(MediaType.parse("multipart/form-data"), token);

    String userCertUrl = FaceUrlManager.getInstance().faceAuthByBusinessCode();

    // The token part sits between bizCode and the image. This order must match
    // UserApi.faceAuthByBusinessCode.
    return ApiGenerator.createApi(UserApi.class).faceAuthByBusinessCode("",
        userCertUrl,
        typeBody,
        phoneTypeBody,
        osTypeBody,
        osVersionBody,
        bizCodeBody,
        tokenBody,
        face)
        .compose(transformerData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 临柜业务人脸认证获取token
   *
   * @param bizCode 业务分组编码
   * @param subBizCode 业务子编码代码
   */
  public static Single<Object> businessCodeAuthByBase64Face(String bizCode, String
      subBizCode, String base64) {

    // This method sends the image already encoded as a Base64 string inside a parameter object
    // rather than as a multipart image.
    String mModel = Build.MODEL; // 手机型号

    String mRelease = android.os.Build.VERSION.RELEASE; // Android系统版本号

    // The constructor takes seven Strings by position: base64, OS type "2", release, subBizCode,
    // model, bizCode, then "jpeg". Swapping any two still compiles.
    Base64AuthParam authParam = new Base64AuthParam(base64, "2", mRelease, subBizCode,
        mModel, bizCode, "jpeg");

    RespTransformerData transformerData = RespTransformerData
        .newInstance();

    // The v2 business-code URL is used here, unlike businessCodeAuthByFace, which calls
    // faceAuthByBusinessCode.
    String userCertUrl = FaceUrlManager.getInstance().faceAuthV2ByBusinessCode();

    // Every occurrence of the segment is rewritten. For example, "base/uap/app/check" becomes
    // "base/trust/app/check", while a URL without "uap/app/" is left as is.
    if (userCertUrl.contains("uap/app/")) {
      userCertUrl = userCertUrl.replace("uap/app/", "trust/app/");
    }

    // Only the URL and the parameter object are passed, so the request has no form parts.
    return ApiGenerator.createApi(UserApi.class).faceAuthBase64ByBusinessCode(
        userCertUrl,
        authParam)
        .compose(transformerData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
