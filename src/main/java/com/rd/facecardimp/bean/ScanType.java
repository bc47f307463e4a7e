/*
 * Three constants with no fields or behaviour; BOTH covers FRONT and BACK together.
 */
package com.rd.facecardimp.bean;

/**
 * 身份证扫描类型：头像面、国徽面或正反两面
 */
public enum ScanType {
    FRONT,
    BACK,
    BOTH
}
