// Stand-in for the welvarex (LinkFace) SDK's LFLicenceModel, the JSON answer of its licence-info request
// (Gson fills the fields by name); the SDK part is not in the tree.
package com.welvarex.liveness.network;

public class LFLicenceModel {
    public String lic_url;
    public String md5;
}
