// Stand-in for RxPermissions (com.tbruyelle.rxpermissions.Permission): one permission's answer.
// The app only names the type, as the element of a list.
package com.tbruyelle.rxpermissions;

public class Permission {
}
