package unnamed;

/**
 * 认证数据（由服务端返回的 JSON 解析而来）。
 */
public class AuthInfo {

    public String userId;

    /** 认证时间（毫秒） */
    public long authTime;

    /** 注册时间（毫秒） */
    public long registerTime;
}
