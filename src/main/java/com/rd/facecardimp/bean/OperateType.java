/*
 * Three constants with no fields or behaviour; BOTH covers CARD and FACE together.
 */
package com.rd.facecardimp.bean;

/**
 * 初始化哪些扫描控件：身份证、人脸或两者
 */
public enum OperateType {
    CARD,
    FACE,
    BOTH
}
