/*
 * Pulls locationUpdateInterval out of a Configuration so that an Rx map step can turn a
 * configuration into its interval.
 */
package com.gartara.presentation.service

import com.gartara.domain.entity.configuration.Configuration

import io.reactivex.functions.Function

internal object ConfigurationIntervalMapper : Function<Configuration, Long> {
    private fun Configuration.getIntervalFromConfiguration() = this.locationUpdateInterval

    override fun apply(configuration: Configuration) = configuration.getIntervalFromConfiguration()
}
