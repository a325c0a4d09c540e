/*
 * Builds complete HTML documents for the activity-detail web views by wrapping a caller-supplied
 * fragment for one section in a shared document shell. Each public builder emits the doctype, an
 * html tag whose lang comes from the current app language, and the same head, followed by a body
 * with class app-detail-content. Most builders place the fragment in a div whose modifier class
 * names the section. Fragments are concatenated without escaping, so they must already be valid
 * HTML.
 */
package com.braririo.core.modules.braririo_activity_details.presentation.web_view

import com.braririo.core.CoreManager

class BraririoActivityDetailsHtmlTemplate {

	companion object {
		/**
		 * Root-relative path, so it resolves against the base URL the page is loaded with.
		 */
		private const val URL_RELATIVE_CSS = "/css/appActivityContent.min.css"
	}

	private fun getLanguage(): String {
		// Queried on every build, so a language change shows up in the next generated page.
		return "<html lang=\"${CoreManager.languageUtils.getCurrentLanguage()}\">\n"
	}

	fun getHtmlTemplateDescription(htmlFullDescription: String): String {
		return "<!DOCTYPE html>\n" +
			getLanguage() +
            getHeadTemplate() +
			"<body class=\"app-detail-content\">\n" +
			"\n" +
			"    <!-- ============================= html propio de esta sección ============================= -->\n" +
			"    <div class=\"app-detail-content__inner -description\">\n" +
			"        <div class='o-activity-description'>$htmlFullDescription</div>\n" +
			"    </div>\n" +
			"    <!-- ============================= fin del html propio de esta sección ============================= -->\n" +
			"\n" +
			"</body>\n" +
			"</html>"
	}

	fun getHtmlTemplatePrices(pricesHtml: String): String {
		return "<!DOCTYPE html>\n" +
			getLanguage() +
            getHeadTemplate() +
			"<body class=\"app-detail-content\">\n" +
			"\n" +
			"    <!-- ============================= html propio de esta sección ============================= -->\n" +
			"    <div class=\"app-detail-content__inner -prices\">\n" +
			"        <!-- application\\templates\\activity\\activity-price-legacy-widget.html.twig -->\n" +
			pricesHtml +
			"    </div>\n" +
			"    <!-- ============================= fin del html propio de esta sección ============================= -->\n" +
			"\n" +
			"</body>\n" +
			"</html>"
	}

	fun getHtmlTemplateDetails(detailsHtml: String): String {
		return "<!DOCTYPE html>\n" +
			getLanguage() +
            getHeadTemplate() +
			"<body class=\"app-detail-content\">\n" +
			detailsHtml +
			"</body>\n" +
			"</html>\n"
	}

	fun getHtmlTemplateCancellations(cancellationsHtml: String): String {
		return "<!DOCTYPE html>\n" +
			getLanguage() +
            getHeadTemplate() +
			"<body class=\"app-detail-content\">\n" +
			"\n" +
			"    <!-- ============================= html propio de esta sección ============================= -->\n" +
			"    <div class=\"app-detail-content__inner -cancellations\">\n" +
			cancellationsHtml +
			"    </div>\n" +
			"    <!-- ============================= fin del html propio de esta sección ============================= -->\n" +
			"    \n" +
			"</body>\n" +
			"</html>"
	}

	fun getHtmlTemplateComments(commentsHtml: String): String {
		return "<!DOCTYPE html>\n" +
			getLanguage() +
            getHeadTemplate() +
			"<body class=\"app-detail-content\">\n" +
			"\n" +
			"\n" +
			"    <!-- ============================= html propio de esta sección ============================= -->\n" +
			"    <div class=\"app-detail-content__inner -comments\">\n" +
			commentsHtml +
			"    </div>\n" +
			"    <!-- ============================= fin del html propio de esta sección ============================= -->\n" +
			"\n" +
			"</body>\n" +
			"</html>"
	}

	fun getHtmlTemplateProviderInfo(providerInfoHtml: String): String {
		return "<!DOCTYPE html>\n" +
			getLanguage() +
            getHeadTemplate() +
			"<body class=\"app-detail-content\">\n" +
			"\n" +
			"\n" +
			"    <!-- ============================= html propio de esta sección ============================= -->\n" +
			"    <div class=\"app-detail-content__inner -description\">\n" +
			providerInfoHtml +
			"    </div>\n" +
			"    <!-- ============================= fin del html propio de esta sección ============================= -->\n" +
			"\n" +
			"</body>\n" +
			"</html>"
	}

	private fun getHeadTemplate(): String {
		return "<head>\n" +
				"    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=0\"/>\n" +
				"    <style>body {font-family: sans-serif;font-size: 3.9vw;line-height: 160%;padding: 4.6875vw;margin: 0;}@media screen and (max-width: 47.875em) and (min-aspect-ratio: 13/9), screen and (min-width: 47.9375em) {body {font-size: 1rem;padding: 0 1.5rem 0 1.5rem;line-height: 170%;}}</style>\n" +
				"    <link rel=\"stylesheet\" href=\"$URL_RELATIVE_CSS\" media=\"all\"/>\n" +
				"    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n" +
				"</head>\n"
	}
}
