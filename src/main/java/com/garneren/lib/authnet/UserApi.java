/*
 * Declares the Retrofit endpoints of the face checks. Each method takes its full address through
 * @Url, so no path is fixed here. Each returns a Single of the BaseV2Resp envelope, whose data
 * type is the reply body of that call. The multipart methods send each form field as its own
 * RequestBody part next to the file part; the JSON methods send one body object. Where a user
 * session is needed, it travels either as a token header or, in several corporate calls, as a
 * token form part.
 */
package com.garneren.lib.authnet;

import com.garneren.lib.authnet.params.Base64AuthParam;
import com.garneren.lib.authnet.resp.BaseV2Resp;
import com.garneren.lib.authnet.resp.CommonFaceCertResp;
import com.garneren.lib.authnet.resp.GetCorListByFaceResp;
import com.garneren.lib.authnet.resp.GetTicketByFaceResp;
import com.garneren.lib.authnet.resp.LegalFaceCertResp;
import com.garneren.lib.authnet.resp.PinganFaceCertResp;
import com.garneren.lib.authnet.resp.TwiceCertResp;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The face upload calls of UserBiz: multipart forms (the "file" part is the face) posted to the
 * FaceUrlManager addresses.
 */
public interface UserApi {

    /**
     * The token goes in the header, with type, device and OS fields and appId as parts. The data
     * is a CommonFaceCertResp holding an operationCode.
     */
    @Multipart
    @POST
    Single<BaseV2Resp<CommonFaceCertResp>> commonFaceAuth(@Header("token") String token, @Url String url,
            @Part("type") RequestBody type, @Part("phoneType") RequestBody phoneType,
            @Part("osType") RequestBody osType, @Part("osVersion") RequestBody osVersion,
            @Part("appId") RequestBody appId, @Part MultipartBody.Part file);

    /**
     * There is no token here; the person is named by the certificateNo, realName and phoneNumber
     * parts, plus customType and mode.
     */
    @Multipart
    @POST
    Single<BaseV2Resp<PinganFaceCertResp>> pinganFaceCertFromRegist(@Url String url,
            @Part("appId") RequestBody appId, @Part("certificateNo") RequestBody certificateNo,
            @Part("realName") RequestBody realName, @Part("phoneNumber") RequestBody phoneNumber,
            @Part("osType") RequestBody osType, @Part("versionCode") RequestBody versionCode,
            @Part("phoneType") RequestBody phoneType, @Part("customType") RequestBody customType,
            @Part("mode") RequestBody mode, @Part MultipartBody.Part file);

    /**
     * Token header; this call sends versionCode and customType where others send osVersion and
     * type.
     */
    @Multipart
    @POST
    Single<BaseV2Resp<PinganFaceCertResp>> personalFaceCert(@Header("token") String token, @Url String url,
            @Part("appId") RequestBody appId, @Part("osType") RequestBody osType,
            @Part("versionCode") RequestBody versionCode, @Part("phoneType") RequestBody phoneType,
            @Part("customType") RequestBody customType, @Part MultipartBody.Part file);

    /**
     * Here the token is a form part, not a header. The reply data is a LegalFaceCertResp carrying
     * a ticket.
     */
    @Multipart
    @POST
    Single<BaseV2Resp<LegalFaceCertResp>> corMobileFaceCert(@Url String url, @Part("token") RequestBody token,
            @Part("type") RequestBody type, @Part("phoneType") RequestBody phoneType,
            @Part("osType") RequestBody osType, @Part("osVersion") RequestBody osVersion,
            @Part("enterpriseVersion") RequestBody enterpriseVersion, @Part MultipartBody.Part file);

    /**
     * The token part goes together with the scanned qrCode and enterpriseVersion. The reply data
     * is left as untyped Object.
     */
    @Multipart
    @POST
    Single<BaseV2Resp<Object>> corQrCodeCertByFace(@Url String url, @Part("token") RequestBody token,
            @Part("enterpriseVersion") RequestBody enterpriseVersion, @Part("type") RequestBody type,
            @Part("phoneType") RequestBody phoneType, @Part("osType") RequestBody osType,
            @Part("osVersion") RequestBody osVersion, @Part("qrCode") RequestBody qrCode,
            @Part MultipartBody.Part file);

    /**
     * No token at all; the company is identified by companyAuthCode.
     */
    @Multipart
    @POST
    Single<BaseV2Resp<Object>> qrCodeCertByFace(@Url String url,
            @Part("enterpriseVersion") RequestBody enterpriseVersion,
            @Part("companyAuthCode") RequestBody companyAuthCode, @Part("type") RequestBody type,
            @Part("phoneType") RequestBody phoneType, @Part("osType") RequestBody osType,
            @Part("osVersion") RequestBody osVersion, @Part MultipartBody.Part file);

    /**
     * A token form part is combined with companyAuthCode; unlike qrCodeCertByFace, this call has
     * no enterpriseVersion.
     */
    @Multipart
    @POST
    Single<BaseV2Resp<Object>> corFaceCertByQrCode(@Url String url, @Part("token") RequestBody token,
            @Part("type") RequestBody type, @Part("phoneType") RequestBody phoneType,
            @Part("osType") RequestBody osType, @Part("osVersion") RequestBody osVersion,
            @Part("companyAuthCode") RequestBody companyAuthCode, @Part MultipartBody.Part file);

    /**
     * Token header; the reply data decodes as TwiceCertResp.
     */
    @Multipart
    @POST
    Single<BaseV2Resp<TwiceCertResp>> twiceOpenIdCertByFace(@Header("token") String token, @Url String url,
            @Part("type") RequestBody type, @Part("phoneType") RequestBody phoneType,
            @Part("osType") RequestBody osType, @Part("osVersion") RequestBody osVersion,
            @Part("appId") RequestBody appId, @Part MultipartBody.Part file);

    /**
     * No token: appId and openId identify the user, and the data is a GetTicketByFaceResp.
     */
    @Multipart
    @POST
    Single<BaseV2Resp<GetTicketByFaceResp>> getTicketByFace(@Url String url, @Part("appId") RequestBody appId,
            @Part("openId") RequestBody openId, @Part("type") RequestBody type,
            @Part("phoneType") RequestBody phoneType, @Part("osType") RequestBody osType,
            @Part("osVersion") RequestBody osVersion, @Part MultipartBody.Part file);

    /**
     * This starts from an existing ticket, plus openId and appId; the reply data stays untyped.
     */
    @Multipart
    @POST
    Single<BaseV2Resp<Object>> getCorTicketByFace(@Url String url, @Part("ticket") RequestBody ticket,
            @Part("openId") RequestBody openId, @Part("appId") RequestBody appId,
            @Part("type") RequestBody type, @Part("phoneType") RequestBody phoneType,
            @Part("osType") RequestBody osType, @Part("osVersion") RequestBody osVersion,
            @Part MultipartBody.Part file);

    /**
     * Ticket and openId, with no appId; the data decodes as GetCorListByFaceResp.
     */
    @Multipart
    @POST
    Single<BaseV2Resp<GetCorListByFaceResp>> getCorInfoListByFace(@Url String url,
            @Part("ticket") RequestBody ticket, @Part("openId") RequestBody openId,
            @Part("type") RequestBody type, @Part("phoneType") RequestBody phoneType,
            @Part("osType") RequestBody osType, @Part("osVersion") RequestBody osVersion,
            @Part MultipartBody.Part file);

    /**
     * Token header plus the bizCode and subBizCode business codes and a name part.
     */
    @Multipart
    @POST
    Single<BaseV2Resp<Object>> authCertByFace(@Header("token") String token, @Url String url,
            @Part("type") RequestBody type, @Part("phoneType") RequestBody phoneType,
            @Part("osType") RequestBody osType, @Part("osVersion") RequestBody osVersion,
            @Part("subBizCode") RequestBody subBizCode, @Part("bizCode") RequestBody bizCode,
            @Part("name") RequestBody name, @Part MultipartBody.Part file);

    /**
     * The token appears twice: once as the header and once as a separate "token" form part filled
     * from userToken. The two values are passed independently.
     */
    @Multipart
    @POST
    Single<BaseV2Resp<Object>> faceAuthByBusinessCode(@Header("token") String token, @Url String url,
            @Part("type") RequestBody type, @Part("phoneType") RequestBody phoneType,
            @Part("osType") RequestBody osType, @Part("osVersion") RequestBody osVersion,
            @Part("bizCode") RequestBody bizCode, @Part("token") RequestBody userToken,
            @Part MultipartBody.Part file);

    /**
     * One JSON Base64AuthParam body instead of form parts, and no token header.
     */
    @POST
    Single<BaseV2Resp<Object>> faceAuthBase64ByBusinessCode(@Url String url, @Body Base64AuthParam param);

    // The V2 calls of UserBizV2: a BaseV2Param subclass posted as JSON to a FaceUrlManagerV2
    // address. The body is declared Object so Gson writes the subclass's own fields too.

    @POST
    Single<BaseV2Resp<Object>> faceV2(@Url String url, @Body Object param);

    /**
     * Same body convention as faceV2, but typed so that data decodes as GetCorListByFaceResp.
     */
    @POST
    Single<BaseV2Resp<GetCorListByFaceResp>> corInfoListByFaceV2(@Url String url, @Body Object param);

    /**
     * data decodes as LegalFaceCertResp.
     */
    @POST
    Single<BaseV2Resp<LegalFaceCertResp>> legalFaceCertV2(@Url String url, @Body Object param);

    /**
     * UserBizV2 passes its session id as this token header.
     */
    @POST
    Single<BaseV2Resp<TwiceCertResp>> twiceCertV2(@Header("token") String token, @Url String url, @Body Object param);

    /**
     * Session header and reply with operationCode, as in the multipart commonFaceAuth.
     */
    @POST
    Single<BaseV2Resp<CommonFaceCertResp>> commonFaceCertV2(@Header("token") String token, @Url String url, @Body Object param);

    /**
     * No header; the data decodes as GetTicketByFaceResp.
     */
    @POST
    Single<BaseV2Resp<GetTicketByFaceResp>> ticketByFaceV2(@Url String url, @Body Object param);

    @POST
    Single<BaseV2Resp<PinganFaceCertResp>> pinganFaceCertV2(@Header("token") String token, @Url String url, @Body Object param);
}
