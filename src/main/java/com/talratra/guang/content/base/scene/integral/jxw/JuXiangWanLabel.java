package com.talratra.guang.content.base.scene.integral.jxw;

/** Which JuXiangWan page the scene module shows. */
public enum JuXiangWanLabel {
}
