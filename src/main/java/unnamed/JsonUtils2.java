/*
 * Reformats a JSON string by adding newlines and tab indentation around brackets and commas, and
 * reads optional string members from a JSONObject. prettyPrint walks the input one character at a
 * time. It tracks whether it is inside a quoted string and how deeply it is nested, and it calls
 * appendIndent to write one tab per level. format only delegates to prettyPrint. The text is never
 * parsed, so malformed input is reformatted rather than rejected.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON工具类
 */
public class JsonUtils2 {

    public static String prettyPrint(String json){
        long startTime =System.currentTimeMillis();
        // Null or empty input returns an empty string, never null.
        if(json == null || "".equals(json)){
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1715239180492L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try{
            StringBuilder sb = new StringBuilder();
            // Both start as the NUL character so the first input character has no predecessor that
            // could look like an escaping backslash.
            char last = '\0';
            char current = '\0';
            int indent = 0;
            boolean isInQuotationMark = false;
            for(int i=0; i<json.length(); i++){
                // 已被转义的反斜杠不再转义下一个字符
                last = (last == '\\' && current == '\\') ? '\0' : current;
                current = json.charAt(i);
                switch(current){
                    case '"':
                        // A quote toggles the in-string flag unless an unescaped backslash
                        // precedes it. In "a\"b" the inner quote sees last as a backslash and does
                        // not toggle. In "a\\" the doubled backslash resets last, so the closing
                        // quote does toggle.
                        if(last != '\\'){
                            isInQuotationMark = !isInQuotationMark;
                        }
                        sb.append(current);
                        break;
                    case '{':
                    case '[':
                        sb.append(current);
                        // Brackets inside string values are copied unchanged, with no line break.
                        if(!isInQuotationMark){
                            sb.append('\n');
                            indent++;
                            appendIndent(sb, indent);
                        }
                        break;
                    case '}':
                    case ']':
                        // The line break and dedent come before the closing bracket so it lines up
                        // with its opening line. For example, {"a":1} becomes "{", newline, tab,
                        // "a":1, newline, "}".
                        if(!isInQuotationMark){
                            sb.append('\n');
                            // On unbalanced input indent can drop below zero, and appendIndent
                            // then writes no tabs.
                            indent--;
                            appendIndent(sb, indent);
                        }
                        sb.append(current);
                        break;
                    case ',':
                        sb.append(current);
                        // A comma outside quotes breaks the line at the current depth. No space is
                        // added after colons.
                        if(last != '\\' && !isInQuotationMark){
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    default:
                        sb.append(current);
                }
            }
            // 格式化以后的json字符串
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1715239180492L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb.toString();
        }catch(Exception e){
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1715239180492L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }
    /**
     * 添加缩进（制表符）
     */
    private static void appendIndent(StringBuilder sb, int indent){
        long startTime =System.currentTimeMillis();
        try {
            // A zero or negative indent writes nothing.
            for(int i=0; i<indent; i++){
                sb.append('\t');
            }
        } catch (Exception e) {

        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1715239180492L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 取得成员
     */
    public static String getJsonString(JSONObject jsonObject, String key)throws JSONException{
        long startTime =System.currentTimeMillis();
        String value = null;
        // Returns null when the key is absent or holds JSON null. A JSONException from getString
        // propagates to the caller.
        if(jsonObject.has(key) && !jsonObject.isNull(key)){
            value = jsonObject.getString(key);
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1715239180492L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1715239180492L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Same result as prettyPrint for every input.
     */
    public static String format(String json) {
        return prettyPrint(json);
    }
}
