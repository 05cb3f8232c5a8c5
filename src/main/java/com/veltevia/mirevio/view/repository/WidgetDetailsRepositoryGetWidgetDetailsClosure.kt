/*
 * A suspend function over a flow collector, so one instance can serve as a flow body that fetches
 * one page and emits it.
 */
package com.veltevia.mirevio.view.repository

import com.veltevia.mirevio.view.model.widget_details.WidgetDetails

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

// Loads one page of a widget's details and emits the response to the collector.
internal class WidgetDetailsRepositoryGetWidgetDetailsClosure(
    private val repository: WidgetDetailsRepository,
    private val widgetId: String,
    private val currentPageNo: Int,
    private val pageSize: Int
) : suspend (FlowCollector<Response<WidgetDetails>>) -> Unit {
    /**
     * For example, page 2 with size 20 sends limit 20 and offset 2.
     */
    override suspend fun invoke(collector: FlowCollector<Response<WidgetDetails>>) {
        collector.emit(
            repository.apiServiceImpl.getWidgetDetails(
                slug = widgetId,
                limit = pageSize,
                offset = currentPageNo
            )
        )
    }
}
