package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig5{
	public static final int MAX_RETRIES = 3;
	public String getLabel2() {
		long startMillis = System.currentTimeMillis();
		{
			String retVal = this.context;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return retVal;
		}
	}
	
	public void setName(String name) {
		long startMillis = System.currentTimeMillis();
		{
			this.color = name;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
	}

	public void setTags(List<String> tags) {
		long startMillis = System.currentTimeMillis();
		{
			this.tags2 = tags;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180034l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
	}

	public String getUrl2() {
		long startMillis = System.currentTimeMillis();
		{
			String retVal = this.code;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return retVal;
		}
	}

	public void setPriority(int priority) {
		long startMillis = System.currentTimeMillis();
		{
			this.limit2 = priority;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
	}
	
	public void setHost(String host) {
		long startMillis = System.currentTimeMillis();
		{
			this.hostName = host;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
	}

	public void setRatio(double ratio) {
		long startMillis = System.currentTimeMillis();
		{
			this.accuracy = ratio;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
	}

	public String getName() {
		long startMillis = System.currentTimeMillis();
		{
			String retVal = this.color;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return retVal;
		}
	}

	public long getTimestamp2() {
		long startMillis = System.currentTimeMillis();
		{
			long retVal = this.startTime;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return retVal;
		}
	}

	public long getRemaining() {
		long startMillis = System.currentTimeMillis();
		{
			if (duration <= 0) {
				long retVal = 0L;
				long elapsed = System.currentTimeMillis() - startMillis;
				if(elapsed > 1715239180033l){
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return retVal;
			}
			
			long retVal = Math.max(0L, deadline - duration);
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return retVal;
		}
	}

	public Boolean getEnabled2() {
		long startMillis = System.currentTimeMillis();
		{
			Boolean retVal = this.enabled2;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return retVal;
		}
	}
	
	private String context;
	private long startTime;
	private long duration;
	private long deadline;
	private String code;
	private int limit2 = Integer.MAX_VALUE;
	private String keyword;
	private String hostName;
	private String campaign;
	private double accuracy = -1.0D;
	private double threshold = -1.0D;
	private String color;
	private List<String> tags2;
	private Boolean enabled2 = null;
	private JSONObject extras;
}
