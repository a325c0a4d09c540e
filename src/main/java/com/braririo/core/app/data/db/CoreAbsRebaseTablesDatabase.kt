package com.braririo.core.app.data.db

/**
 * Hook handed to the asset open helper for rebuilding tables of an installed database; an app
 * whose tables keep their form needs none (null).
 */
abstract class CoreAbsRebaseTablesDatabase
