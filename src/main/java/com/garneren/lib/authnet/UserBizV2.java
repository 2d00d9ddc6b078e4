/*
 * Wraps each V2 endpoint of UserApi. Each method builds a JSON param, takes the address from
 * FaceUrlManagerV2 and hands the call to send. send composes RespTransformerData over the
 * envelope, so callers receive the data type T rather than BaseV2Resp<T>. Several methods share
 * UserApi.faceV2 with an untyped reply and differ only in address and param class.
 */
package com.garneren.lib.authnet;

import com.garneren.lib.authnet.params.BaseV2Param;
import com.garneren.lib.authnet.params.CorFaceCertByQrCodeV2Param;
import com.garneren.lib.authnet.params.CorFaceCertV2Param;
import com.garneren.lib.authnet.params.FaceCertByQrCodeV2Param;
import com.garneren.lib.authnet.params.FaceCertV2Param;
import com.garneren.lib.authnet.params.FaceRegistV2Param;
import com.garneren.lib.authnet.params.GetCorInfoListByFaceV2Param;
import com.garneren.lib.authnet.params.GetCorTicketByFaceV2Param;
import com.garneren.lib.authnet.params.GetTicketByFaceV2Param;
import com.garneren.lib.authnet.params.LegalFaceCertByQrCodeV2Param;
import com.garneren.lib.authnet.resp.BaseV2Resp;
import com.garneren.lib.authnet.resp.CommonFaceCertResp;
import com.garneren.lib.authnet.resp.GetCorListByFaceResp;
import com.garneren.lib.authnet.resp.GetTicketByFaceResp;
import com.garneren.lib.authnet.resp.LegalFaceCertResp;
import com.garneren.lib.authnet.resp.PinganFaceCertResp;
import com.garneren.lib.authnet.resp.TwiceCertResp;
import com.garneren.lib.authnet.transform.RespTransformerData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The V2 face calls: the captured photo (base64) and its image token go with each call's own fields
 * as JSON to a FaceUrlManagerV2 address. Like UserBiz, each Single is cold, runs on io and answers
 * on the main thread; a refusal arrives as ApiV2Error whose message is the whole reply.
 */
public class UserBizV2 {

    /**
     * Note the argument order: FaceCertV2Param takes businessCode before photo and imageToken.
     */
    public static Single<Object> faceCertV2(String photo, String imageToken, String businessCode) {
        return send(api().faceV2(FaceUrlManagerV2.getInstance().faceAuthV2ByBusinessCode(),
                new FaceCertV2Param(businessCode, photo, imageToken)));
    }

    /**
     * 刷脸登录: the ticket of the user with this mobile number.
     */
    public static Single<GetTicketByFaceResp> getTicketByFace(String photo, String imageToken, String mobile) {
        return send(api().ticketByFaceV2(FaceUrlManagerV2.getInstance().getTicketByFace(),
                new GetTicketByFaceV2Param(photo, imageToken, mobile)));
    }

    /**
     * corId and handlerId join the photo fields; the reply data stays untyped.
     */
    public static Single<Object> getCorTicketByFace(String photo, String imageToken, String corId, String handlerId) {
        return send(api().faceV2(FaceUrlManagerV2.getInstance().getCorTicketByFace(),
                new GetCorTicketByFaceV2Param(photo, imageToken, corId, handlerId)));
    }

    public static Single<GetCorListByFaceResp> getCorInfoListByFace(String photo, String imageToken, String appId, String cardNo) {
        // The constructor takes only the photo fields and cardNo, so appId is set afterwards as a
        // field.
        GetCorInfoListByFaceV2Param param = new GetCorInfoListByFaceV2Param(photo, imageToken, cardNo);
        param.appId = appId;
        return send(api().corInfoListByFaceV2(FaceUrlManagerV2.getInstance().getCorInfoListByFace(), param));
    }

    /**
     * The operationCode travels with the photo; unlike corQrCodeCertByFace, there is no
     * qrSerialNum.
     */
    public static Single<Object> qrCodeCertByFace(String photo, String imageToken, String operationCode) {
        return send(api().faceV2(FaceUrlManagerV2.getInstance().getQrCodeCertByFace(),
                new FaceCertByQrCodeV2Param(photo, imageToken, operationCode)));
    }

    /**
     * Both the operationCode and the scanned qrSerialNum are sent.
     */
    public static Single<Object> corQrCodeCertByFace(String photo, String imageToken, String operationCode, String qrSerialNum) {
        return send(api().faceV2(FaceUrlManagerV2.getInstance().getCorQrCodeCertByFace(),
                new CorFaceCertByQrCodeV2Param(photo, imageToken, operationCode, qrSerialNum)));
    }

    /**
     * Only the qrSerialNum joins the photo fields here.
     */
    public static Single<Object> legalCertificationQrCode(String photo, String imageToken, String qrSerialNum) {
        return send(api().faceV2(FaceUrlManagerV2.getInstance().getLegalFaceCertByQrCode(),
                new LegalFaceCertByQrCodeV2Param(photo, imageToken, qrSerialNum)));
    }

    /**
     * The only typed corporate reply in this class; its data carries the ticket.
     */
    public static Single<LegalFaceCertResp> legalMobileCertification(String photo, String imageToken, String corId) {
        return send(api().legalFaceCertV2(FaceUrlManagerV2.getInstance().getCorMobileFaceCert(),
                new CorFaceCertV2Param(photo, imageToken, corId)));
    }

    /**
     * The session id travels as the token header, as in UserBiz.twiceOpenIdCertByFace.
     */
    public static Single<TwiceCertResp> twiceOpenIdCertByFace(String photo, String imageToken, String sessionId) {
        return send(api().twiceCertV2(sessionId, FaceUrlManagerV2.getInstance().getGetTwiceOpenidCertByFace(),
                new BaseV2Param(photo, imageToken)));
    }

    /**
     * Only photo and imageToken go in the body; the session rides in the header.
     */
    public static Single<CommonFaceCertResp> commonFaceAuth(String photo, String imageToken, String sessionId) {
        return send(api().commonFaceCertV2(sessionId, FaceUrlManagerV2.getInstance().getCommonFaceAuth(),
                new BaseV2Param(photo, imageToken)));
    }

    /**
     * Same shape as commonFaceAuth, but the address and reply type differ.
     */
    public static Single<PinganFaceCertResp> personalFaceCert(String photo, String imageToken, String sessionId) {
        return send(api().pinganFaceCertV2(sessionId, FaceUrlManagerV2.getInstance().getPinganFaceCertUrl(),
                new BaseV2Param(photo, imageToken)));
    }

    /**
     * 注册过程中的人脸识别认证
     */
    public static Single<PinganFaceCertResp> pinganFaceCertFromRegist(String photo, String imageToken, String cardNo,
            String cardType, String realName, String operationalCode) {
        // A registration has no session yet, so null goes to the token header, and Retrofit leaves
        // that header out.
        return send(api().pinganFaceCertV2(null, FaceUrlManagerV2.getInstance().getPinganFaceCertUrlFromRegist(),
                new FaceRegistV2Param(photo, imageToken, cardNo, cardType, realName, operationalCode)));
    }

    private static UserApi api() {
        // Each request method calls this, getting its UserApi from ApiGenerator at that moment.
        return ApiGenerator.createApi(UserApi.class);
    }

    private static <T> Single<T> send(Single<BaseV2Resp<T>> call) {
        // The <T> witness types the transformer as BaseV2Resp<T> to T. subscribeOn takes effect
        // wherever it sits in the chain, so the HTTP call itself runs on io.
        return call.compose(RespTransformerData.<T>newInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
