package com.yn.bbc.server.oauth;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;

@SpringBootApplication
public class App {
	private static Logger logger = Logger.getLogger(App.class);
	/**
	 * 启动程序
	 *
	 * @param args
	 */
	@SuppressWarnings("deprecation")
	public static void main(String[] args) {
		SpringApplicationBuilder springApplicationBuilder = new SpringApplicationBuilder();
		List<String> argList = new ArrayList<>();
		if (null != args && args.length > 0) {
			for (String arg : args) {
				// An argument is consumed here only if it has both the prefix and the .xml ending.
				// For example, --xmlpath=conf/a.xml adds conf/a.xml as a source and is not
				// forwarded to run.
				if (arg.startsWith("--xmlpath=") && arg.endsWith(".xml")) {
					try {
						springApplicationBuilder.sources(
								arg.replaceFirst("--xmlpath=", ""));
					} catch (Exception e) {
						e.printStackTrace();
						logger.error("source import error:",e);
					}
				} else {
					argList.add(arg);
				}
			}
		}

		springApplicationBuilder.sources(App.class).web(true).run(argList.toArray(new String[] {}));
		// The main thread waits on the App class monitor forever. An interrupt is only logged
		// before the loop waits again, so main never returns.
		synchronized (App.class) {
			while (true) {
				try {
					App.class.wait();
				} catch (InterruptedException e) {
					logger.error("app error:",e);
				}
			}
		}
	}
}
