// Stand-in for the ByteDance game SDK's user (a sign-in service, not rebuilt here).
package com.ss.union.game.sdk.core.base.account.model;

public class User {
}
