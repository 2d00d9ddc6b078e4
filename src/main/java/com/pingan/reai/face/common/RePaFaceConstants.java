/*
 * Defines integer codes grouped into nested holder classes, each family in its own thousand-range:
 * motion types 1001–1006, environmental tips 2001–2022, interrupt types 3001–3006 and completion
 * 4001. Because the ranges do not overlap, integer division by 1000 tells the family, for example
 * 2014 / 1000 = 2 for TOO_CLOSE. The values are compile-time constants, so callers compiled
 * against them inline the numbers, and a changed value reaches them only after recompiling.
 */
package com.pingan.reai.face.common;

public class RePaFaceConstants {

    /**
     * The constructor is public, but calling it throws, so instantiation compiles yet fails at
     * runtime; the class serves only as a namespace.
     */
    public RePaFaceConstants() {
        throw new UnsupportedOperationException();
    }


    /**
     * Motion codes run from 1001 to 1006 with no gaps, so a range check such as code >= 1001 &&
     * code <= 1006 covers every motion type.
     */
    public static class MotionType {


        /**
         * 常态
         */
        public final static int NORMAL = 1001;


        public final static int OPEN_MOUTH = 1002;


        public final static int BLINK_EYE = 1003;


        public final static int SHAKE_HEAD = 1004;


        public final static int NOD_HEAD = 1005;


        public final static int AURORA = 1006;

        /**
         * Throws like the outer constructor, so this holder is never instantiated.
         */
        public MotionType() {
            throw new UnsupportedOperationException();
        }
    }


    /**
     * Environmental codes run from 2001 to 2022; NORMAL here is 2001, distinct from
     * MotionType.NORMAL at 1001, so the class name must qualify any reference.
     */
    public static class EnvironmentalTips {


        /**
         * 正常
         */
        public final static int NORMAL = 2001;


        /**
         * 无人脸
         */
        public final static int NO_FACE = 2002;


        /**
         * 多人脸
         */
        public final static int MULTI_FACE = 2003;


        /**
         * 人脸偏离中心
         */
        public final static int FACE_NO_CENTER = 2004;


        /**
         * 人脸偏左
         */
        public final static int FACE_YAW_LEFT = 2005;


        /**
         * 人脸偏右
         */
        public final static int FACE_YAW_RIGHT = 2006;


        /**
         * 人脸侧左
         */
        public final static int FACE_ROLL_LEFT = 2007;


        /**
         * 人脸侧右
         */
        public final static int FACE_ROLL_RIGHT = 2008;


        /**
         * 人脸偏上
         */
        public final static int FACE_PITCH_UP = 2009;


        /**
         * 人脸偏下
         */
        public final static int FACE_PITCH_DOWN = 2010;


        /**
         * 过暗
         */
        public final static int TOO_DARK = 2011;


        /**
         * 过亮
         */
        public final static int TOO_BRIGHT = 2012;


        /**
         * 过模糊
         */
        public final static int TOO_FUZZY = 2013;


        /**
         * 过近
         */
        public final static int TOO_CLOSE = 2014;


        /**
         * 过远
         */
        public final static int TOO_FAR = 2015;


        public final static int MOUTH_OPEN_ERROR = 2016;


        public final static int EYE_CLOSE_ERROR = 2017;


        /**
         * 遮挡眼睛
         */
        public final static int COVER_EYE = 2018;


        /**
         * 遮挡口腔
         */
        public final static int COVER_MOUTH = 2019;


        /**
         * 遮挡人脸
         */
        public final static int COVER_FACE = 2020;


        /**
         * 手机的重力方向角检验不通过
         */
        public final static int GRAVITY_POSE_ERROR = 2021;


        /**
         * 回正
         * 要求用户把人脸调整到框框中心
         */
        public final static int RETURN_TO_CENTER = 2022;

        public EnvironmentalTips() {
            throw new UnsupportedOperationException();
        }
    }


    /**
     * Interrupt codes occupy 3001–3006, apart from the motion and environmental ranges.
     */
    public static class InterruptType {


        /**
         * 沉默检验失败
         */
        public final static int SILENT_ERROR = 3001;


        /**
         * Aurora分析错误
         */
        public final static int AURORA_ERROR = 3002;


        /**
         * 追踪错误
         */
        public final static int TRACKING_ERROR = 3003;


        /**
         * 动作错误
         */
        public final static int ACTION_ERROR = 3004;


        /**
         * 拼接错误
         */
        public final static int SPLICE_ERROR = 3005;


        /**
         * Aurora数据有误
         */
        public final static int AURORA_DATA_INVALID = 3006;


        public InterruptType() {
            throw new UnsupportedOperationException();
        }
    }


    /**
     * Holds the one completion code, 4001, the only value in the 4000 range.
     */
    public static class DetectComplete {


        /**
         * 全部检测完成
         */
        public final static int ALL_DONE = 4001;


        public DetectComplete() {
            throw new UnsupportedOperationException();
        }
    }
}
