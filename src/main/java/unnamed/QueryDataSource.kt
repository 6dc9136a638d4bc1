package unnamed

import java.util.LinkedHashMap

/**
 * Both calls take a LinkedHashMap, which keeps insertion order, so query parameters reach the
 * search in the order they were added.
 */
interface QueryDataSource {
    /**
     * Realiza uma busca no YouTube.
     *
     * Esta função utilizada para o retorno de resultados finais da busca.
     *
     * @param queryMap Os filtros assim como a Query.
     * @return [YoutubeStatisticsDto] Resultados da busca do Youtube.
     */
    suspend fun search(queryMap: LinkedHashMap<String, String>): YoutubeStatisticsDto

    /**
     * Busca sugestões de busca no YouTube com base em uma consulta.
     *
     * Esta função é utilizada para obter sugestões de busca com base na query informada.
     *
     * @param queryMap A consulta de pesquisa para buscar sugestões.
     * @return [YoutubeSearchResponse] O resultado com base na query.
     */
    suspend fun searchSuggestions(queryMap: LinkedHashMap<String, String>): YoutubeSearchResponse
}
