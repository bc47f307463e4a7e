/*
 * Two bare constants with no fields, methods or constructor logic.
 */
package com.rd.facecardimp.bean;

/**
 * 第三方识别服务：LINK_FACE(welvarex)、FACE_PLUS(megvii)
 */
public enum ThreeType {
    LINK_FACE,
    FACE_PLUS
}
