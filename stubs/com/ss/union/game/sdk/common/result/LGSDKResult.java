// Stand-in for the ByteDance game SDK's result (a sign-in service, not rebuilt here).
package com.ss.union.game.sdk.common.result;

public class LGSDKResult {
}
