// Stand-in for the OPPO OCS SDK (com.coloros.ocs, a vendor AAR with no Maven coordinate):
// callback for a successful connection to the OPPO media unit service.
package com.coloros.ocs.base.common.api;

public interface OnConnectionSucceedListener {
    void onConnectionSucceed();
}
