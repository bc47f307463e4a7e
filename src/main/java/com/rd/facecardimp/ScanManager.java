/*
 * Single entry point for card and face scanning. init stores the root path, then loads by class
 * name the scanner implementation for the chosen operation and provider. It creates the scanner
 * through the no-argument constructor and initializes it. The scan and activity-result methods
 * delegate to the loaded scanner, and they throw a plain Exception when the scanner they need was
 * never loaded. init must therefore be called, with CARD, FACE or BOTH, before the matching scan
 * call and before forwarding that scan's activity result.
 */
package com.rd.facecardimp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rd.facecardimp.bean.OperateType;
import com.rd.facecardimp.bean.ScanType;
import com.rd.facecardimp.bean.ThreeType;
import com.rd.facecardimp.util.FileUtil;

public class ScanManager {
    /**
     * Both stay null until init loads them, and every delegating method checks them before use.
     */
    private CardScanner cardOperator;
    private FaceScanner faceOperator;

    /**
     * The instance is created when this holder class is first initialized, which the JVM does only
     * once, so every caller shares one manager.
     */
    public static class SingletonHolder {
        static ScanManager instance = new ScanManager();
    }

    private ScanManager() {
    }

    public void init(Context context, OperateType operateType, ThreeType threeType, String path, boolean log) {
        // The root path is set on every call, but CARD_PATH and FACE_PATH are fixed when their
        // interfaces are first initialized, so a later value does not move them.
        FileUtil.rootPath.set(path);
        Class cls;
        switch (operateType) {
            case CARD:
                // An existing card scanner is kept, so a repeated CARD init does not reload it,
                // even with a different provider.
                if (this.cardOperator == null) {
                    try {
                        // Each provider maps to one implementation class; a provider not listed
                        // leaves the operator unchanged.
                        switch (threeType) {
                            case LINK_FACE:
                                cls = Class.forName("com.welvarex.CardOperate");
                                this.cardOperator = (CardScanner) cls.newInstance();
                                this.cardOperator.init(context, log);
                                break;
                            case FACE_PLUS:
                                cls = Class.forName("com.megvii.idcardlib.CardOperate");
                                this.cardOperator = (CardScanner) cls.newInstance();
                                this.cardOperator.init(context, log);
                                break;
                            default:
                                break;
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case FACE:
                if (this.faceOperator == null) {
                    try {
                        switch (threeType) {
                            case LINK_FACE:
                                cls = Class.forName("com.welvarex.liveness.FaceOperate");
                                this.faceOperator = (FaceScanner) cls.newInstance();
                                this.faceOperator.init(context, log);
                                break;
                            case FACE_PLUS:
                                cls = Class.forName("com.megvii.livenesslib.FaceOperate");
                                this.faceOperator = (FaceScanner) cls.newInstance();
                                this.faceOperator.init(context, log);
                                break;
                            default:
                                break;
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case BOTH:
                // If either scanner is missing, both are replaced with new instances from the
                // chosen provider, including one that already existed.
                if (this.cardOperator == null || this.faceOperator == null) {
                    try {
                        switch (threeType) {
                            case LINK_FACE:
                                cls = Class.forName("com.welvarex.CardOperate");
                                this.cardOperator = (CardScanner) cls.newInstance();
                                Class faceOper = Class.forName("com.welvarex.liveness.FaceOperate");
                                this.faceOperator = (FaceScanner) faceOper.newInstance();
                                // Both instances are created before either is initialized, and the
                                // face scanner is initialized first.
                                this.faceOperator.init(context, log);
                                this.cardOperator.init(context, log);
                                break;
                            case FACE_PLUS:
                                cls = Class.forName("com.megvii.idcardlib.CardOperate");
                                this.cardOperator = (CardScanner) cls.newInstance();
                                faceOper = Class.forName("com.megvii.livenesslib.FaceOperate");
                                this.faceOperator = (FaceScanner) faceOper.newInstance();
                                this.faceOperator.init(context, log);
                                this.cardOperator.init(context, log);
                                break;
                            default:
                                break;
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    public static ScanManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Delegates to the loaded card scanner. Without an earlier CARD or BOTH init, it throws an
     * Exception whose message asks for the card scanner to be initialized.
     */
    public void scanCard(Activity activity) throws Exception {
        if (this.cardOperator != null) {
            this.cardOperator.scanCard(activity);
            return;
        }
        throw new Exception("请初始化身份证扫描控件");
    }

    /**
     * Same as scanCard, but passes the requested card side to the scanner.
     */
    public void scanCardWithType(Activity activity, ScanType cardType) throws Exception {
        if (this.cardOperator != null) {
            this.cardOperator.scanCard(activity, cardType);
            return;
        }
        throw new Exception("请初始化身份证扫描控件");
    }

    /**
     * Delegates to the loaded face scanner and throws when init never loaded one with FACE or
     * BOTH.
     */
    public void scanFace(Activity activity) throws Exception {
        if (this.faceOperator != null) {
            this.faceOperator.scanFace(activity);
            return;
        }
        throw new Exception("请初始化人脸扫描控件");
    }

    /**
     * Forwards the Activity result arguments and the callback unchanged to the card scanner; the
     * callback gets results only through that scanner.
     */
    public void onCardActivityResult(Activity activity, int requestCode, int resultCode, Intent data, CardCallback callBack) throws Exception {
        if (this.cardOperator != null) {
            this.cardOperator.onActivityResult(activity, requestCode, resultCode, data, callBack);
            return;
        }
        throw new Exception("请初始化身份证扫描控件");
    }

    /**
     * Same forwarding for the face scanner, with the same exception when it was never loaded.
     */
    public void onFaceActivityResult(Activity activity, int requestCode, int resultCode, Intent data, FaceCallback callBack) throws Exception {
        if (this.faceOperator != null) {
            this.faceOperator.onActivityResult(activity, requestCode, resultCode, data, callBack);
            return;
        }
        throw new Exception("请初始化人脸扫描控件");
    }
}
